/*
 * Checks the screen listing the user's own ads: after logIn it fills one row per ad, with the
 * title in the row's third child; without a login it shows a message row and a link row whose
 * confirmation opens the site's announce page.
 */
package br.com.velrerix.presentation.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import br.com.velrerix.format.AppConstants;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.testing.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MyAddsActivityTest {

    @Rule public StandIn standIn = new StandIn();

    @Test
    public void listsTheUsersOwnAds() throws Exception {
        standIn.logIn();
        MyAddsActivity activity = Robolectric.buildActivity(MyAddsActivity.class).setup().get();
        LinearLayout ads = activity.findViewById(R.id.llMeusAnuncios);
        // The rows are added asynchronously, so the test waits for the first one and then asserts
        // that the count is exactly 1.
        StandIn.await(() -> ads.getChildCount() > 0);
        assertEquals(1, ads.getChildCount());
        assertEquals("Doces da Ana", ((TextView) ((ViewGroup) ads.getChildAt(0)).getChildAt(2)).getText().toString());
    }

    @Test
    public void withNoAdsItsLinkLeadsToAdvertising() {
        // Without logIn the screen shows its empty state: a message first, then the link.
        MyAddsActivity activity = Robolectric.buildActivity(MyAddsActivity.class).setup().get();
        LinearLayout ads = activity.findViewById(R.id.llMeusAnuncios);
        assertEquals(activity.getString(R.string.business_text_without_ads), ((TextView) ads.getChildAt(0)).getText().toString());
        // The link asks for confirmation before opening the announce page under the base URL.
        ads.getChildAt(1).performClick();
        BusinessActivityTest.yes(ShadowDialog.getLatestDialog());
        assertEquals(AppConstants.baseUrl + "/Announce", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
