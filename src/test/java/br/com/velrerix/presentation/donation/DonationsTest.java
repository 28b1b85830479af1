/*
 * Checks the donation flows: the type lists, the amount sheet's bounds, billet and card payments,
 * the card list, bank accounts and the user's donation report. openDonations waits for the types
 * to load, donate picks a type and enters an amount, and lastDonation reads what the server store
 * recorded. Saved cards are cleared before each test, and MoneyArea.cardsPaid is reset after each,
 * so card payments are declined unless a test sets it.
 */
package br.com.velrerix.presentation.donation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.VelreRixApp;
import br.com.velrerix.cache.CreditCardCache;
import br.com.velrerix.models.CreditCard;
import br.com.velrerix.models.CreditCardFlag;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.donation.options.DonationsActivity;
import br.com.velrerix.testing.StandIn;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.server.MoneyArea;

import static br.com.velrerix.presentation.donation.MoneyViews.dialogWith;
import static br.com.velrerix.presentation.donation.MoneyViews.id;
import static br.com.velrerix.presentation.donation.MoneyViews.next;
import static br.com.velrerix.presentation.donation.MoneyViews.tap;
import static br.com.velrerix.presentation.donation.MoneyViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DonationsTest {

    @Rule public StandIn standIn = new StandIn();

    @Before
    public void forgetEarlierTests() {
        MoneyViews.forgetEarlierTests();
    }

    @After
    public void declineCards() {
        // Tests that set cardsPaid to true would otherwise make later card payments succeed.
        MoneyArea.cardsPaid = false;
    }

    private View openDonations() {
        Activity activity = Robolectric.buildActivity(DonationsActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The "Dízimo" type showing means the type list has loaded.
        StandIn.await(() -> text(root, "Dízimo") != null);
        return root;
    }

    /** Taps the type, then enters the amount (digits as typed: "5000" is R$ 50,00) and continues. */
    private View donate(View root, String type, String amount) {
        tap(root, type);
        // Waits for the amount sheet before filling it.
        View sheet = dialogWith("Quanto você quer doar?");
        ((TextView) id(sheet, "valueEdtTxt")).setText(amount);
        id(sheet, "continueButton").performClick();
        return sheet;
    }

    private JsonObject lastDonation() {
        List<JsonObject> donations = standIn.server().store().list("donation");
        // Takes the last stored donation as the newest; the list must not be empty.
        return donations.get(donations.size() - 1);
    }

    @Test
    public void typesShowHighlightedInTheCarouselAndTheOthersInTheGrid() {
        View root = openDonations();

        RecyclerView highlights = id(root, "donation_rcv_highlight");
        RecyclerView grid = id(root, "donation_page_projects_rcv");
        // Two types go to the highlight carousel and two to the grid, and "Campanha do agasalho"
        // shows in neither, since text finds only shown views.
        assertEquals(2, highlights.getAdapter().getItemCount());
        assertEquals(2, grid.getAdapter().getItemCount());
        assertNotNull(text(grid, "Construção do templo"));
        assertNull(text(root, "Campanha do agasalho"));
    }

    @Test
    public void amountOutsideTheBoundsIsRefused() {
        View root = openDonations();
        // "999" is R$ 9,99, which the sheet refuses as under the minimum.
        View sheet = donate(root, "Oferta", "999");
        TextView value = id(sheet, "valueEdtTxt");

        assertEquals(root.getContext().getString(R.string.payment_hint_value_under_minimum), value.getError());
        // "100000001" is R$ 1.000.000,01, refused as over the maximum.
        value.setText("100000001");
        id(sheet, "continueButton").performClick();
        assertEquals(root.getContext().getString(R.string.payment_hint_value_over_maximum), value.getError());
        // The flipper stays on its first page, so a refused amount never reaches the payment
        // choices.
        assertEquals(0, ((ViewFlipper) id(sheet, "viewFlipper")).getDisplayedChild());
    }

    @Test
    public void billetNeedsAValidCpfAndShowsTheIssuedDigits() throws Exception {
        standIn.logIn();
        View sheet = donate(openDonations(), "Oferta", "5000");
        id(sheet, "billetButton").performClick();
        TextView cpf = id(sheet, "cpfEditText");
        // The first number is refused with the invalid CPF warning; the second passes.
        cpf.setText("11122233344");
        id(sheet, "finishPaymentButton").performClick();
        assertEquals(sheet.getContext().getString(R.string.payment_warn_cpf_invalid), cpf.getError());

        cpf.setText("52998224725");
        id(sheet, "finishPaymentButton").performClick();
        View billet = dialogWith("Copiar código");

        JsonObject donation = lastDonation();
        assertEquals("pending", donation.get("status").getAsString());
        // "5000" is recorded as 50.0, and the dialog shows the digits stored for that billet.
        assertEquals(50.0, donation.get("value").getAsDouble(), 0);
        assertEquals(donation.get("digits").getAsString(), ((TextView) id(billet, "dialog_billet_code")).getText().toString());
    }

    @Test
    public void loggedOutDonorIsAskedToLogIn() {
        // Logged out, finishing a payment must ask for a login instead.
        VelreRixApp.logout();
        View sheet = donate(openDonations(), "Oferta", "5000");
        id(sheet, "billetButton").performClick();
        ((TextView) id(sheet, "cpfEditText")).setText("52998224725");
        id(sheet, "finishPaymentButton").performClick();

        dialogWith(sheet.getContext().getString(R.string.login_dialog_title_login_required));
        // The store must hold exactly three donations after the refused payment.
        assertEquals(3, standIn.server().store().list("donation").size());
    }

    @Test
    public void monthlyCardDonationIsDeclinedUntilTheProcessorPays() throws Exception {
        standIn.logIn();
        // Saves a card for user 1 so the card option has one to pay with.
        CreditCardCache.addCard(1L, new CreditCard("4111 1111 1111 1111", "12/30", "123", "Maria Souza", CreditCardFlag.VISA));
        View sheet = donate(openDonations(), "Dízimo", "10000");
        id(sheet, "creditCardButton").performClick();
        ((RadioButton) id(sheet, "monthlyRadioButton")).setChecked(true);
        ((RadioButton) id(sheet, "recurrenceSecondDayRadioButton")).setChecked(true);
        id(sheet, "finishPaymentButton").performClick();

        // With cardsPaid false the processor declines, and the count of three shows the decline
        // stored nothing.
        View declined = dialogWith("Pagamento recusado pela operadora do cartão.");
        assertEquals(3, standIn.server().store().list("donation").size());

        // Setting cardsPaid before the retry lets the same payment succeed through the declined
        // dialog's positive button.
        MoneyArea.cardsPaid = true;
        id(declined, "dialog_custom_btn_positive").performClick();
        dialogWith(sheet.getContext().getString(R.string.payment_credit_card_success_title));
        JsonObject donation = lastDonation();
        assertEquals("active", donation.get("status").getAsString());
        // The second-day choice is stored as charge day 10.
        assertEquals(10, donation.get("charge_day").getAsInt());
    }

    @Test
    public void oneOffCardOffersTheTypesInstallments() throws Exception {
        standIn.logIn();
        CreditCardCache.addCard(1L, new CreditCard("4111 1111 1111 1111", "12/30", "123", "Maria Souza", CreditCardFlag.VISA));
        MoneyArea.cardsPaid = true;
        View sheet = donate(openDonations(), "Missões", "30000");
        id(sheet, "creditCardButton").performClick();
        TextView installments = id(sheet, "installmentesAutocompleteTxtView");

        assertEquals(View.VISIBLE, id(sheet, "installmentsTxtInputLayout").getVisibility());
        // The chosen type offers three installment choices; clicking position 2, the third, must
        // send 3 installments.
        assertEquals(3, ((android.widget.AutoCompleteTextView) installments).getAdapter().getCount());
        ((android.widget.AutoCompleteTextView) installments).getOnItemClickListener().onItemClick(null, null, 2, 2);
        id(sheet, "finishPaymentButton").performClick();
        dialogWith(sheet.getContext().getString(R.string.payment_credit_card_success_title));
        assertEquals(3, lastDonation().get("installments").getAsInt());
    }

    @Test
    public void cardListAddsACardThroughTheFormAndChoosesIt() throws Exception {
        standIn.logIn();
        MoneyArea.cardsPaid = true;
        Activity donations = Robolectric.buildActivity(DonationsActivity.class).setup().get();
        View root = donations.getWindow().getDecorView();
        StandIn.await(() -> text(root, "Dízimo") != null);
        View sheet = donate(root, "Dízimo", "10000");
        id(sheet, "creditCardButton").performClick();
        // Adding a card from inside the sheet starts the add form while the sheet stays open with
        // a laid-out card list.
        tap(sheet, "Adicionar cartão");
        assertTrue(id(sheet, "creditCardRecyclerView").getHeight() > 0);

        // Peeks so the request stays queued for next, and keeps it to deliver the form's result
        // back.
        Intent request = shadowOf(donations).peekNextStartedActivity();
        Activity add = next(donations);
        View form = add.getWindow().getDecorView();
        ((TextInputLayout) id(form, "credit_card_view_til_number")).getEditText().setText("5555555555554444");
        ((TextInputLayout) id(form, "credit_card_view_til_name")).getEditText().setText("Maria Souza");
        ((TextInputLayout) id(form, "credit_card_view_til_expiry")).getEditText().setText("11/29");
        ((TextInputLayout) id(form, "credit_card_view_til_cvv")).getEditText().setText("321");
        id(form, "add_credit_card_btn_save").performClick();
        // Confirming "Salvar" in the dialog keeps the card and finishes the form.
        tap(dialogWith("Salvar cartão"), "Salvar");
        StandIn.await(add::isFinishing);
        shadowOf(donations).receiveResult(request, Activity.RESULT_OK, shadowOf(add).getResultIntent());

        // The new card is listed by its last four digits, 4444.
        tap(sheet, "•••• 4444");
        // The radio button sits in the item two parents above the text, and tapping the item must
        // check it.
        assertTrue(((RadioButton) id((View) text(sheet, "•••• 4444").getParent().getParent(), "rdbSelect")).isChecked());
        id(sheet, "finishPaymentButton").performClick();
        dialogWith(sheet.getContext().getString(R.string.payment_credit_card_success_title));
    }

    @Test
    public void bankAccountsShowTheConfiguredImages() {
        Activity donations = Robolectric.buildActivity(DonationsActivity.class).setup().get();
        StandIn.await(() -> text(donations.getWindow().getDecorView(), "Contas bancárias") != null);
        tap(donations.getWindow().getDecorView(), "Contas bancárias");

        // The bank accounts screen lists two accounts.
        RecyclerView accounts = id(next(donations).getWindow().getDecorView(), "bank_account_rcv");
        assertEquals(2, accounts.getAdapter().getItemCount());
    }

    @Test
    public void myDonationsCopyAPendingBilletAndCancelARecurrence() throws Exception {
        standIn.logIn();
        Activity donations = Robolectric.buildActivity(DonationsActivity.class).setup().get();
        org.robolectric.Shadows.shadowOf(donations).clickMenuItem(R.id.menu_my_donations);
        View report = next(donations).getWindow().getDecorView();

        tap(report, "Copiar código");
        View billet = dialogWith("Copiar código");
        // The billet shown must carry the digits of donation 2 in the store.
        assertEquals(standIn.server().store().get("donation", 2).get("digits").getAsString(),
                ((TextView) id(billet, "dialog_billet_code")).getText().toString());
        id(billet, "dialog_billet_close_btn").performClick();

        tap(report, "Cancelar recorrência");
        id(dialogWith(report.getContext().getString(R.string.donation_report_type_recurrent_cancel_dialog_title)),
                "dialog_custom_btn_negative").performClick();
        dialogWith(report.getContext().getString(R.string.donation_report_type_recurrent_cancel_success_dialog_message));
        // Donation 3 is stored as canceled, and the report relabels it.
        assertEquals("canceled", standIn.server().store().get("donation", 3).get("status").getAsString());
        StandIn.await(() -> text(report, "Situação: Cancelada") != null);

        // Its "Cancelada" label no longer offers to cancel.
        Dialog shown = ShadowDialog.getLatestDialog();
        tap(report, report.getContext().getString(R.string.donation_report_type_recurrent_btn_canceled));
        StandIn.await(() -> true);
        // Tapping the canceled label opens no new dialog, so the latest dialog is still the one
        // noted before the tap.
        assertSame(shown, ShadowDialog.getLatestDialog());
    }
}
