/*
 * Drives a whole donation from the live detail screen. It opens the detail activity for one
 * channel, goes to the donation tab, picks a type, enters a value and CPF, and pays by billet. It
 * then checks the donation record that the StandIn server stored and the billet digits shown on
 * screen.
 */
package br.com.velrerix.presentation.live.detail.donation;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import br.com.velrerix.presentation.live.ChannelType;
import br.com.velrerix.presentation.live.LiveChannelUI;
import br.com.velrerix.presentation.live.detail.LiveDetailActivity;
import br.com.velrerix.testing.StandIn;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static br.com.velrerix.presentation.donation.MoneyViews.id;
import static br.com.velrerix.presentation.donation.MoneyViews.tap;
import static br.com.velrerix.presentation.donation.MoneyViews.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LiveDetailDonationTest {

    /**
     * A fresh rule instance per test supplies the login and the server store read below.
     */
    @Rule public StandIn standIn = new StandIn();

    @Test
    public void donationTabPaysTheChosenTypeByBillet() throws Exception {
        standIn.logIn();
        // The channel goes in as a parcelable extra under the key the detail activity reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class)
                .putExtra("br.com.velrerix.live_detail_channel_key",
                        new LiveChannelUI("Culto", ChannelType.STEAMING, "", null, null, null, true, null, false));
        View root = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get().getWindow().getDecorView();

        // The views are found by resource name through MoneyViews, and the steps follow the
        // screen's order: tab, type, value, method, CPF, confirm.
        id(root, "tertiaryButton").performClick();
        tap(root, "Oferta");
        ((TextView) id(root, "inputValue")).setText("3000");
        id(root, "btnPaymentBillet").performClick();
        ((TextView) id(root, "inputCpf")).setText("52998224725");
        id(root, "btnPaymentDonation").performClick();

        // The list is fetched once and then polled, so the test relies on it growing as the server
        // stores records. The fourth entry, index 3, is the one made here.
        List<JsonObject> donations = standIn.server().store().list("donation");
        // This waits until the stored donation's digits also appear as text somewhere on screen.
        StandIn.await(() -> donations.size() == 4 && text(root, donations.get(3).get("digits").getAsString()) != null);
        // Tapping "Oferta" chose donation type 2.
        assertEquals("/api/v1/donation_type/2/", donations.get(3).get("donation_type").getAsString());
        assertEquals(30.0, donations.get(3).get("value").getAsDouble(), 0);
    }
}
