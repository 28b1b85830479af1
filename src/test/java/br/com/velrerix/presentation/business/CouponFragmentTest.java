/*
 * Opens the coupon tab of the business screen, searches for coupons near the device and checks the
 * list, a coupon's detail with its expiry date, the share and redeem intents, and the link from a
 * coupon back to its ad on tab 0. The expiry is compared with today plus 30 days in dd/MM/yyyy
 * format, so the stored coupon's expiry has to follow the date of the run.
 */
package br.com.velrerix.presentation.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import br.com.velrerix.format.AppConstants;
import br.com.velrerix.models.CupomDesconto;
import br.com.velrerix.testing.StandIn;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class CouponFragmentTest {

    @Rule public StandIn standIn = new StandIn();

    @Test
    public void nearbyOpenCouponsShowTheirDetailShareRedeemAndLeadToTheirAd() {
        BusinessActivityTest.locatedAtTheChurch();
        BusinessActivity activity = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        // Tab 1 holds the coupons fragment, and it is made current before its near search is
        // tapped.
        activity.tabHost.setCurrentTab(1);
        CouponFragment coupons = activity.descontoFragment;
        coupons.getNearImage.performClick();
        // The loading flag going false marks the end of the search, and only then is the coupon
        // list read.
        StandIn.await(() -> !coupons.loading);
        List<String> found = new ArrayList<>();
        for (CupomDesconto coupon : activity.descontos) found.add(coupon.getAdTitle() + " " + coupon.getDistance());
        assertEquals(List.of("Padaria Pão da Vida 222m", "Oficina Bom Caminho   4km"), found);
        coupons.listView.performItemClick(null, 2, 0); // the loading row under the list: nothing to open
        assertTrue(BusinessActivityTest.shown(coupons.listView));

        coupons.listView.performItemClick(null, 0, 0);
        assertEquals("10% de desconto em bolos", coupons.detailPromotion.getText().toString());
        Calendar closes = Calendar.getInstance();
        closes.add(Calendar.DAY_OF_MONTH, 30);
        // The label has two spaces before the date; the 30 days are added through Calendar, so a
        // run near a month's end rolls into the next month.
        assertEquals("Expira em:  " + new SimpleDateFormat("dd/MM/yyyy").format(closes.getTime()), coupons.expiryText.getText().toString());

        coupons.shareButton.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AppConstants.shareLink, share.getStringExtra(Intent.EXTRA_TEXT));
        coupons.getCouponButton.performClick();
        // Redeeming opens the print page for coupon 1 under the app's base URL.
        assertEquals(AppConstants.baseUrl + "/Coupom/Print/1", shadowOf(activity).getNextStartedActivity().getDataString());

        // Searching again brings the list back on screen before a row is opened for the ad link.
        coupons.getNearImage.performClick();
        StandIn.await(() -> !coupons.loading);
        assertTrue(BusinessActivityTest.shown(coupons.listView));
        coupons.listView.performItemClick(null, 0, 0);
        coupons.couponData.performClick();
        // Tapping the coupon's data switches to tab 0 and opens the ad's detail; its scroll view
        // being shown marks that detail as ready.
        StandIn.await(() -> activity.anuncioFragment.detailScroll.isShown());
        assertEquals(0, activity.tabHost.getCurrentTab());
        assertEquals("Padaria Pão da Vida", activity.anuncioFragment.titleAva.getText().toString());
    }
}
