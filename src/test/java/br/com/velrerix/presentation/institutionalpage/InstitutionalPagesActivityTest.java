/*
 * Robolectric test of the institutional pages screen against the StandIn server. The menu becomes
 * three top tabs, and the second tab holds two sub-tabs. The first page's web view loads its HTML,
 * hides its cover for an internal link, steps back through its history and queues a download once
 * the user confirms. Fields of the activity and its fragments are read directly.
 */
package br.com.velrerix.presentation.institutionalpage;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import br.com.velrerix.format.AppConstants;
import br.com.velrerix.testing.StandIn;

@RunWith(RobolectricTestRunner.class)
public class InstitutionalPagesActivityTest {

    @Rule public StandIn standIn = new StandIn();

    @Test
    public void menuBecomesTabsAndAPageShowsItsHtmlStepsBackAndDownloadsAFile() {
        InstitutionalPagesActivity activity = Robolectric.buildActivity(InstitutionalPagesActivity.class).setup().get();
        // The pager is filled only after the menu loads, so its count is awaited.
        StandIn.await(() -> activity.pagerAdapter.getCount() == 3);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < activity.mTabPages.getTabCount(); i++) tabs.add(activity.mTabPages.getTabAt(i).getText().toString());
        assertEquals(List.of("Quem somos", "Ministérios", "Horários"), tabs);
        InstitutionalPageGroupFragment group = (InstitutionalPageGroupFragment) activity.pagerAdapter.getItem(1);
        // The group's tab layout exists only once its view has been built.
        StandIn.await(() -> group.mTblTabs != null && group.mTblTabs.getTabCount() == 2);
        assertEquals("Missões", group.mTblTabs.getTabAt(1).getText().toString());

        InstitutionalPageFragment page = (InstitutionalPageFragment) activity.pagerAdapter.getItem(0);
        ShadowWebView web = shadowOf(page.mWvbContent);
        // The shadow records the last loadDataWithBaseURL call, which carries the page's HTML.
        StandIn.await(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("Nossa história"));
        assertEquals(View.VISIBLE, page.mImgCover.getVisibility());

        // Following a link under the app's base URL hides the cover image.
        web.getWebViewClient().shouldOverrideUrlLoading(page.mWvbContent, AppConstants.baseUrl + "/historia");
        assertEquals(View.GONE, page.mImgCover.getVisibility());
        web.pushEntryToHistory(AppConstants.baseUrl + "/historia");
        web.pushEntryToHistory(AppConstants.baseUrl + "/historia/fundadores");
        // Two history entries let the back button step back, and the click must call goBack
        // exactly once.
        page.mFabBack.performClick();
        assertEquals(1, web.getGoBackInvocations());

        // The permission is granted first, so the download goes straight to the confirmation
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String file = AppConstants.baseUrl + "/media/downloads/estatuto.pdf";
        web.getDownloadListener().onDownloadStart(file, "WebView", "", "application/pdf", 618);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(BUTTON_POSITIVE).performClick();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Confirming must queue one DownloadManager request for the file's URL.
        StandIn.await(() -> shadowOf(downloads).getRequestCount() == 1);
        assertEquals(file, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }
}
