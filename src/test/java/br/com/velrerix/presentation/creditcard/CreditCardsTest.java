/*
 * Checks the credit card screens against CreditCardCache for user 1. The first test starts the add
 * form from the card list, expects field errors for bad input and no saved card, then saves a
 * valid card, sees it in the list after a pause and resume, and removes it after a confirm. The
 * second opens the form for single use and expects the card in the result intent but not in the
 * cache.
 */
package br.com.velrerix.presentation.creditcard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.cache.CreditCardCache;
import br.com.velrerix.models.CreditCard;
import br.com.velrerix.presentation.donation.MoneyViews;
import br.com.velrerix.testing.StandIn;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static br.com.velrerix.presentation.donation.MoneyViews.dialogWith;
import static br.com.velrerix.presentation.donation.MoneyViews.id;
import static br.com.velrerix.presentation.donation.MoneyViews.next;
import static br.com.velrerix.presentation.donation.MoneyViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreditCardsTest {

    @Rule public StandIn standIn = new StandIn();

    /**
     * Cards saved by earlier tests stay in the cache, so they are removed before each test to keep
     * the emptiness checks true.
     */
    @Before
    public void forgetEarlierTests() {
        MoneyViews.forgetEarlierTests();
    }

    /**
     * Each value goes to the field whose layout id is "credit_card_view_til_" plus the matching
     * name, so both arrays must keep the same order.
     */
    private static void fill(View form, String number, String name, String expiry, String cvv) {
        String[] values = {number, name, expiry, cvv};
        String[] fields = {"number", "name", "expiry", "cvv"};
        for (int i = 0; i < fields.length; i++) {
            ((TextInputLayout) id(form, "credit_card_view_til_" + fields[i])).getEditText().setText(values[i]);
        }
    }

    @Test
    public void cardIsCheckedSavedForTheUserAndRemovedAfterAConfirm() throws Exception {
        standIn.logIn();
        ActivityController<ListCreditCardActivity> list = Robolectric.buildActivity(ListCreditCardActivity.class).setup();
        id(list.get().getWindow().getDecorView(), "list_credit_card_btn_new_card").performClick();
        Activity add = next(list.get());
        View form = add.getWindow().getDecorView();

        // A short number and the month 13 must be refused, while the name is valid and must show
        // no error.
        fill(form, "4111 1111", "Maria Souza", "13/30", "123");
        id(form, "add_credit_card_btn_save").performClick();
        assertNotNull(((TextInputLayout) id(form, "credit_card_view_til_number")).getError());
        assertNotNull(((TextInputLayout) id(form, "credit_card_view_til_expiry")).getError());
        assertNull(((TextInputLayout) id(form, "credit_card_view_til_name")).getError());
        assertTrue(CreditCardCache.getCards(1L).isEmpty());

        StandIn.await(() -> true); // ButterKnife takes the next tap once the looper has run
        // A full number with a real month passes every check.
        fill(form, "5555555555554444", "Maria Souza", "11/29", "321");
        id(form, "add_credit_card_btn_save").performClick();
        assertTrue(add.isFinishing());
        assertEquals("5555555555554444", CreditCardCache.getCards(1L).get(0).getNumberWithoutMask());

        // Pausing and resuming the list makes it load the card that the form saved.
        list.pause().resume();
        RecyclerView cards = ((PowerfulRecyclerView) id(list.get().getWindow().getDecorView(), "list_credit_card_rcv_cards")).getRecyclerView();
        StandIn.await(() -> cards.getChildCount() == 1);
        id(cards.getChildAt(0), "item_credit_card_img_delete").performClick();
        // The card goes only after "Remover" is tapped in the confirm dialog.
        tap(dialogWith("Deseja remover este cartão?"), "Remover");
        StandIn.await(() -> CreditCardCache.getCards(1L).isEmpty());
        assertTrue(CreditCardCache.getCards(1L).isEmpty());
        assertEquals(0, cards.getAdapter().getItemCount());
    }

    @Test
    public void singleUseCardGoesBackToTheCallerUnsaved() throws Exception {
        standIn.logIn();
        // createJustToUseIntent sets up the form to return the card to its caller instead of
        // keeping it.
        Intent intent = AddCreditCardActivity.createJustToUseIntent(Robolectric.buildActivity(Activity.class).get());
        Activity add = Robolectric.buildActivity(AddCreditCardActivity.class, intent).setup().get();
        fill(add.getWindow().getDecorView(), "4111111111111111", "Maria Souza", "12/30", "123");
        id(add.getWindow().getDecorView(), "add_credit_card_btn_save").performClick();
        tap(dialogWith("Usar só agora"), "Usar só agora");
        StandIn.await(add::isFinishing);

        Intent result = shadowOf(add).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The default given is true, so reading false shows the result marks the card as not
        // added.
        assertFalse(result.getBooleanExtra("PARAM_CREDIT_CARD_ADDED", true));
        assertEquals("4111111111111111", ((CreditCard) result.getSerializableExtra("PARAM_CREDIT_CARD_RESPONSE")).getNumberWithoutMask());
        assertTrue(CreditCardCache.getCards(1L).isEmpty());
    }
}
