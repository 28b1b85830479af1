/*
 * Covers the news detail screen. It is opened from the news list and from an app-scheme deep link,
 * and it decides which WebView links stay inside and which go to other apps. Its file-download
 * path is also tested: a confirm dialog, then a storage permission request, and then a
 * DownloadManager request or a refusal toast, depending on the result given.
 */
package br.com.velrerix.presentation.news.detail;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import br.com.velrerix.databinding.FragmentNewsBinding;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.news.list.NewsListActivity;
import br.com.velrerix.testing.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    @Rule public StandIn standIn = new StandIn();

    /**
     * Every path to the screen passes through StandIn.await, here with a condition that already
     * holds, before returning.
     */
    private NewsDetailActivity open(Intent intent) {
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        StandIn.await(() -> true);
        return activity;
    }

    /**
     * The throwaway launcher activity only serves as the Context for createIntent; the image
     * argument is null.
     */
    private NewsDetailActivity openPage(String title, String path) {
        FragmentActivity launcher = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        return open(NewsDetailActivity.createIntent(launcher, title, null, standIn.server().url() + path));
    }

    @Test
    public void opensANewsItemWithItsCoverAndPageAndLeavesForExternalLinks() {
        FragmentActivity list = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        ViewGroup content = list.findViewById(R.id.content_fragment);
        StandIn.await(() -> content.getChildCount() > 0);
        RecyclerView news = ((FragmentNewsBinding) DataBindingUtil.getBinding(content.getChildAt(0))).rcvNews.getRecyclerView();
        // The click needs a bound view holder, so this waits for position 0 to have one.
        StandIn.await(() -> news.findViewHolderForAdapterPosition(0) != null);
        news.findViewHolderForAdapterPosition(0).itemView.performClick();

        NewsDetailActivity activity = open(shadowOf(list).getNextStartedActivity());
        assertEquals("Retiro de jovens", activity.getTitle().toString());
        // An item opened from the list shows its cover; the deep link with an empty image leaves
        // it GONE.
        assertEquals(View.VISIBLE, activity.mImgCover.getVisibility());
        ShadowWebView web = shadowOf(activity.mWebViewContent);
        assertEquals(standIn.server().url() + "/news/1/", web.getLastLoadedUrl());

        // A page on the same server stays in the WebView (false means the load is not overridden).
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(activity.mWebViewContent, standIn.server().url() + "/news/2/"));
        // Another scheme is handed off: it returns true and starts an ACTION_VIEW intent with the
        // same data string.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.mWebViewContent, "mailto:jovens@church.example"));
        Intent external = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals("mailto:jovens@church.example", external.getDataString());
    }

    @Test
    public void theDeepLinkOpensTheSameScreen() {
        String url = standIn.server().url() + "/news/2/";
        // Title and url are URI-encoded so the accented characters and the nested url survive the
        // query string.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://br.com.velrerix.pibmontenegro.news?id=2&title="
                + Uri.encode("Missão no sertão") + "&url=" + Uri.encode(url) + "&image="));
        Context context = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Resolving through the package manager checks that the manifest routes this scheme and
        // host to NewsDetailActivity.
        assertEquals(NewsDetailActivity.class.getName(),
                context.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        NewsDetailActivity activity = open(link);
        assertEquals("Missão no sertão", activity.getTitle().toString());
        assertEquals(url, shadowOf(activity.mWebViewContent).getLastLoadedUrl());
        assertEquals(View.GONE, activity.mImgCover.getVisibility());
    }

    /**
     * Fires the WebView's download listener as a linked PDF would. The file name in the dialog
     * comes from the content-disposition value. Confirming must lead to a request for
     * WRITE_EXTERNAL_STORAGE. The url is returned for the asserts.
     */
    private String startDownload(NewsDetailActivity activity) {
        String url = standIn.server().url() + "/static/news/boletim-semanal.pdf";
        shadowOf(activity.mWebViewContent).getDownloadListener().onDownloadStart(url, "Android",
                "attachment; filename=\"boletim-semanal.pdf\"", "application/pdf", 617);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.web_view_download_dialog_confirm_message, "boletim-semanal.pdf"),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> true);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        return url;
    }

    @Test
    public void aLinkedFileDownloadsOnceStorageIsAllowed() {
        NewsDetailActivity activity = openPage("Retiro de jovens", "/news/1/");
        String url = startDownload(activity);

        // The grant is recorded on the application, and the result is then delivered by hand with
        // request code 6, the code both download tests use.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(6, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});

        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Index 0 is the first enqueued request, and its uri must be exactly the linked file's.
        assertEquals(Uri.parse(url), shadowOf(shadowOf(downloads).getRequest(0)).getUri());
        assertEquals(activity.getString(R.string.web_view_download_txt_start_download), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedPermissionShowsTheMessageAndDownloadsNothing() {
        NewsDetailActivity activity = openPage("Retiro de jovens", "/news/1/");
        startDownload(activity);

        // Nothing is granted on the application here, and the denied result must enqueue no
        // download.
        activity.onRequestPermissionsResult(6, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});

        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(downloads).getRequestCount());
        assertEquals(activity.getString(R.string.request_permission_write_external_storage_never_ask), ShadowToast.getTextOfLatestToast());
    }
}
