/*
 * Checks that the download list starts both files through DownloadManager and opens each as a PDF
 * once its own download completes. The finish helper creates the file, marks the request
 * successful and broadcasts the completion; opened unwraps the intent inside the chooser that
 * follows. Finishing the second request first shows a pending one does not block another from
 * opening.
 */
package br.com.velrerix.presentation.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.velrerix.format.AppConstants;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.testing.StandIn;

@RunWith(RobolectricTestRunner.class)
public class DownloadListActivityTest {

    @Rule public StandIn standIn = new StandIn();

    @Test
    public void eachFinishedDownloadOpensAsPdfEvenWhileAnotherIsPending() throws Exception {
        // Storage permissions are granted first, and the test expects two items to load with them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DownloadListActivity activity = Robolectric.buildActivity(DownloadListActivity.class).setup().get();
        RecyclerView list = activity.mRcvDownloads.getRecyclerView();
        StandIn.await(() -> list.getChildCount() == 2);
        assertEquals("Devocional de 30 dias", ((TextView) list.getChildAt(0).findViewById(R.id.item_download_txt_title)).getText().toString());

        list.getChildAt(0).findViewById(R.id.item_download_btn_download).performClick();
        list.getChildAt(1).findViewById(R.id.item_download_btn_download).performClick();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        File folder = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Request 0 fetches the first item's file from the base URL, and request 1 saves the
        // second under the app's downloads folder.
        assertEquals(AppConstants.baseUrl + "/media/downloads/devocional-30-dias.pdf", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals(new File(folder, "estatuto.pdf").getPath(), shadowOf(shadowOf(downloads).getRequest(1)).getDestination().getPath());

        finish(activity, downloads, 1, new File(folder, "estatuto.pdf"));
        assertEquals("application/pdf", opened(activity).getType());
        finish(activity, downloads, 0, new File(folder, "devocional-30-dias.pdf"));
        // Files are opened through a content URI whose authority is the app's provider.
        Intent pdf = opened(activity);
        assertEquals("content://br.com.velrerix.pibmontenegro.provider", pdf.getScheme() + "://" + pdf.getData().getAuthority());
        // Each completion opens one chooser, so none is left after both.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static void finish(DownloadListActivity activity, DownloadManager downloads, long id, File file) throws Exception {
        // The file must exist on disk before the completion is broadcast.
        file.getParentFile().mkdirs();
        file.createNewFile();
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Lets the looper run so the receiver handles the broadcast before the caller reads the
        // started activity.
        StandIn.await(() -> true);
    }

    private static Intent opened(DownloadListActivity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
