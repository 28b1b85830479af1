/*
 * Drives the advertising flow under Robolectric with a logged-in user: it waits for the plan list,
 * taps a plan by its shown title, then fills and confirms the payment fragment that plan opens.
 * The billet test checks that the finished activity hands off to the billet success screen, and
 * that the stored ad_order matches the plan and carries digits that are passed on. The card test
 * checks that a decline stores no order, then turns on MoneyArea.cardsPaid so that the same
 * confirmation stores a paid credit order. The StandIn rule supplies the login, the server store
 * and the await helper.
 */
package br.com.velrerix.presentation.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import br.com.velrerix.cache.CreditCardCache;
import br.com.velrerix.models.CreditCard;
import br.com.velrerix.models.CreditCardFlag;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.payment.PaymentBilletSuccessActivity;
import br.com.velrerix.testing.StandIn;
import stubs.server.MoneyArea;

@RunWith(RobolectricTestRunner.class)
public class AdvertiseActivityTest {

    @Rule public StandIn standIn = new StandIn();

    /**
     * MoneyArea.cardsPaid is static, so it is reset after every test; otherwise a card test that
     * turned it on would make card payments succeed in tests run after it.
     */
    @After
    public void unpaid() {
        MoneyArea.cardsPaid = false;
    }

    @Test
    public void aPlanPaidByBilletEndsOnTheBilletScreen() throws Exception {
        standIn.logIn();
        AdvertiseActivity activity = Robolectric.buildActivity(AdvertiseActivity.class).setup().get();
        AdvertisePlanPaymentFragment payment = pick(activity, "Completo");
        // The amount field shows the chosen plan's price, and only its end is checked, so any
        // prefix the field formats the value with is ignored.
        assertTrue(payment.mEdtAmount.getText().toString().endsWith("459,00"));

        // The billet tab is picked before the CPF is typed, and confirmation goes through a dialog
        // whose positive button yes presses.
        payment.mLayoutTabBillet.performClick();
        payment.mEdtCpf.setText("12345678909");
        payment.onPressedFinish();
        BusinessActivityTest.yes(ShadowDialog.getLatestDialog());
        // The activity finishes once the billet order is handled, so the started intent is read
        // only after that.
        StandIn.await(activity::isFinishing);
        Intent billet = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentBilletSuccessActivity.class.getName(), billet.getComponent().getClassName());
        JsonObject order = standIn.server().store().list("ad_order").get(0);
        // The plan's resource path, method, status and value are joined into one string, so a
        // single assertion shows every field that differs.
        assertEquals("/api/v1/custom_ad_plan/2/ billet pending 459.0", order.get("custom_plan").getAsString() + " " + order.get("method").getAsString()
                + " " + order.get("status").getAsString() + " " + order.get("value").getAsDouble());
        // The billet screen must receive the digits of the stored order, found somewhere in its
        // extras.
        assertTrue(billet.getExtras().toString().contains(order.get("digits").getAsString()));
    }

    @Test
    public void aCardPaymentIsDeclinedUnlessTheProcessorPays() throws Exception {
        standIn.logIn();
        CreditCardCache.addCard(1L, new CreditCard("4111 1111 1111 1111", "12/30", "123", "Maria Souza", CreditCardFlag.VISA));
        AdvertiseActivity activity = Robolectric.buildActivity(AdvertiseActivity.class).setup().get();
        AdvertisePlanPaymentFragment payment = pick(activity, "Básico");
        // Item position 2 in the installments dialog is the third choice, which is why the picked
        // text must start with "3 x ".
        payment.mLayoutPickInstallments.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        assertTrue(payment.mTxtPickInstallments.getText().toString().startsWith("3 x "));

        payment.onPressedFinish();
        BusinessActivityTest.yes(ShadowDialog.getLatestDialog());
        // The decline is reported only by a toast, so the test waits for one to exist before
        // reading its text.
        StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Pagamento recusado pela operadora do cartão.", ShadowToast.getTextOfLatestToast());
        assertTrue(standIn.server().store().list("ad_order").isEmpty());

        // With the static switch on, pressing finish again on the same fragment must now store
        // exactly the one order read below.
        MoneyArea.cardsPaid = true;
        payment.onPressedFinish();
        BusinessActivityTest.yes(ShadowDialog.getLatestDialog());
        StandIn.await(() -> !standIn.server().store().list("ad_order").isEmpty());
        JsonObject order = standIn.server().store().list("ad_order").get(0);
        // A paid card order keeps the three installments picked before the first, declined
        // attempt.
        assertEquals("credit payed 3", order.get("method").getAsString() + " " + order.get("status").getAsString() + " " + order.get("installments").getAsInt());
    }

    /** Waits for the plans, taps the one named and returns the payment step it opens. */
    private static AdvertisePlanPaymentFragment pick(AdvertiseActivity activity, String name) {
        // The plans fragment is added asynchronously, so it is awaited by its tag before it is
        // looked up.
        StandIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag(AdvertisePlansFragment.CLASS_NAME) != null);
        AdvertisePlansFragment plans = (AdvertisePlansFragment) activity.getSupportFragmentManager().findFragmentByTag(AdvertisePlansFragment.CLASS_NAME);
        RecyclerView list = ((br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView) plans.getView().findViewById(R.id.advertise_plans_rcv_plans)).getRecyclerView();
        // Both plan rows must be bound before titles are compared; the loop clicks every row whose
        // title equals name, so a name that matches none leaves the wait for the payment fragment
        // unmet.
        StandIn.await(() -> list.getChildCount() == 2);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.item_advertise_plan_txt_name);
            if (title.getText().toString().equals(name)) list.getChildAt(i).performClick();
        }
        StandIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag(AdvertisePlanPaymentFragment.TAG) != null);
        return (AdvertisePlanPaymentFragment) activity.getSupportFragmentManager().findFragmentByTag(AdvertisePlanPaymentFragment.TAG);
    }
}
