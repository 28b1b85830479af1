/*
 * Shows the paged list of downloads, fetches pages from the API as the user scrolls, and downloads
 * or opens a file when its row's button is tapped. Taps go through DownloadPermissions, which
 * calls back into downloadOrOpen once the permission step allows it. That method either enqueues a
 * DownloadManager job or opens the existing PDF. Enqueued ids are kept with their row positions in
 * pendingDownloads. While the screen is resumed, DownloadReceiver uses them on completion to
 * refresh the row and run the same path again, which now opens the file.
 */
package br.com.velrerix.presentation.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.Download;
import br.com.velrerix.models.Meta;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.base.adapters.EndlessScrollListener;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.presentation.utils.ToastUtils;
import br.com.velrerix.ui.decoration.GridEdgeDecoration;
import br.com.velrerix.ui.decoration.RowSpacingDecoration;
import br.com.velrerix.ui.decoration.SpacingDecoration;

import butterknife.BindView;

import permissions.dispatcher.PermissionRequest;


import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class DownloadListActivity extends BaseOldActivity {
    /**
     * Shared storage folder used here only to delete copies made there; new files go to the app's
     * own external download folder instead.
     */
    private static final String downloadDirectory = Environment.getExternalStorageDirectory() + "/VelreRixEbooks/";

    public static final String downloadPathPattern = downloadDirectory + "%s";

    // Download manager ids mapped to the adapter positions they were started from
    private static final Map<Long, Integer> pendingDownloads = new HashMap<>();

    /**
     * Offset sent with the next page request; it starts at 0 and moves to meta's next offset
     * before each further load.
     */
    private long offset;

    /**
     * Paging info from the latest successful page; it stays null until the first page arrives, and
     * while null no further page is loaded.
     */
    private Meta meta;

    private Call<BaseListResponse<Download>> downloadsCall;

    @BindView(R.id.download_list_main_container)
    protected LinearLayout mViewRoot;

    @BindView(R.id.download_list_rcv_downloads)
    PowerfulRecyclerView mRcvDownloads;

    DownloadAdapter adapter;

    private DownloadReceiver receiver;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_download_list;
    }

    @Override
    protected String getActivityTitle() {
        // Falls back to the built-in menu label when the launching intent carries no EXTRA_TITLE.
        return getIntent().hasExtra("EXTRA_TITLE") ? getIntent().getStringExtra("EXTRA_TITLE") : getString(R.string.home_menu_option_11);
    }

    @Override
    protected void showContentState() {
        mRcvDownloads.f();

        // The guard covers calls made before setupRecyclerView has created the adapter.
        if (adapter != null) {
            adapter.hideLoading();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenTracker.trackScreen(this, getActivityTitle());

        setupActionBar();
        setupRecyclerView();

        // Created once here, but it receives broadcasts only while the activity is resumed,
        // because registration follows onResume and onPause.
        receiver = new DownloadReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();

        unregisterReceiver(receiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded so DownloadPermissions can run or report the pending download.
        DownloadPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void setupRecyclerView() {
        // Row taps never download directly; they always pass through the permission flow first.
        adapter = new DownloadAdapter((download, position) -> requestDownload(download, position));

        int paddingOrMarginMedium = (int) this.getResources().getDimension(R.dimen.padding_or_margin_medium);
        int paddingOrMarginMicro = (int) this.getResources().getDimension(R.dimen.padding_or_margin_micro);
        int paddingOrMarginSmall = (int) this.getResources().getDimension(R.dimen.padding_or_margin_small);

        mRcvDownloads.setLayoutManager(new LinearLayoutManager(this));
        mRcvDownloads.getRecyclerView().addItemDecoration(new GridEdgeDecoration(paddingOrMarginMicro));
        mRcvDownloads.getRecyclerView().addItemDecoration(new RowSpacingDecoration(paddingOrMarginMedium, true));
        mRcvDownloads.getRecyclerView().addItemDecoration(new SpacingDecoration(paddingOrMarginSmall, true));
        mRcvDownloads.getRecyclerView().setHasFixedSize(true);
        mRcvDownloads.setLayoutManager(new LinearLayoutManager(this));

        mRcvDownloads.setAdapter(adapter);

        // Sets the message shown when the list has no items.
        mRcvDownloads.setOnEmptyInflate(view -> {
            TextView txtEmpty = view.findViewById(R.id.txt_empty);
            txtEmpty.setText(R.string.download_list_empty_text);
        });

        // The cast relies on the LinearLayoutManager installed above.
        mRcvDownloads.getRecyclerView().addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) mRcvDownloads.getRecyclerView().getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Without meta, before any page has loaded, or with no next page, scrolling to the
                // end does nothing.
                if (meta != null && meta.hasNext()) {
                    adapter.showLoading();

                    offset = meta.getNextOffset();

                    loadDownloads();
                }
            }
        });

        mRcvDownloads.s();

        // The first request runs with offset 0.
        loadDownloads();
    }

    private void requestDownload(Download download, int position) {
        DownloadPermissions.startDownloadWithPermission(this, download, position);
    }

    /**
     * Runs only after the permission flow allows it, both for a fresh tap and after a download
     * completes. A missing file is enqueued and a present one is opened, so one call serves both
     * cases.
     */
    public void downloadOrOpen(Download download, int position) {
        // Removes the copy kept in the old shared folder
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            String destinationPath = String.format(downloadPathPattern, download.getFilename());
            File file = new File(destinationPath);

            // The containment check keeps a filename with path segments from deleting anything
            // outside that folder.
            if (isInsideFolder(new File(downloadDirectory), file) && file.exists()) {
                file.delete();
            }
        }

        String filename = download.getFilename();
        File downloadFolder = getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(downloadFolder, filename);

        // A filename whose canonical path leaves the download folder, such as one containing
        // "../", is refused with an error, and nothing is written or opened.
        if (!isInsideFolder(downloadFolder, file)) {
            ToastUtils.showError(this, R.string.download_list_download_error_text);
            return;
        }

        if (!file.exists()) {
            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(download.url));
            request.setTitle(download.title);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            // The destination is the same file checked above, so after completion the file exists
            // and the next call opens it.
            request.setDestinationUri(Uri.parse("file://" + file.getPath()));

            // The enqueue id maps back to the row so the receiver can find the download when this
            // job ends.
            pendingDownloads.put(downloadManager.enqueue(request), position);

            if (mViewRoot != null) {
                Snackbar.make(mViewRoot, R.string.download_list_making_download, 0).show();
            }
        } else {
            Intent intentPdfViewer = new Intent(Intent.ACTION_VIEW);
            intentPdfViewer.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The file is shared through the FileProvider as a content URI, with read access
            // granted to whichever app the user picks.
            intentPdfViewer.setDataAndType(FileProvider.getUriForFile(this, "br.com.velrerix.pibmontenegro.provider", file), "application/pdf");
            startActivity(Intent.createChooser(intentPdfViewer, "Abrir com"));
        }
    }

    /**
     * Compares canonical paths, so "." and ".." segments and links are resolved before the prefix
     * test. The separator is appended to the base so that a sibling such as ".../Downloads2/a.pdf"
     * does not count as inside ".../Downloads". Any IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = (folder == null ? new File("") : folder).getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void loadDownloads() {
        // Each call replaces downloadsCall with a request for the page at the current offset.
        downloadsCall = RetrofitClient.create(VelreRixApi.class).getDownloads(offset);

        downloadsCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<BaseListResponse<Download>>() {
            @Override
            public void onSuccess(Call<BaseListResponse<Download>> call, Response<BaseListResponse<Download>> response) {
                // The content state is restored even when the response is unsuccessful; in that
                // case the list and meta stay unchanged.
                showContentState();

                if (response.isSuccessful()) {
                    BaseListResponse<Download> body = response.body();

                    // meta is updated before more scrolling can happen, so the next onLoadMore
                    // sees the new next offset.
                    meta = body.getMeta();

                    adapter.appendDownloads(body.getObjects());
                }
            }

            @Override
            public void onFailure(Call<BaseListResponse<Download>> call, Throwable t) {
                // An UnknownHostException gets the no-internet message; any other failure gets the
                // generic one.
                String errorMsg = t instanceof UnknownHostException ? getString(R.string.error_internet_unavailable) : getString(R.string.error_internet_generic);

                if (mViewRoot != null) {
                    Snackbar.make(mViewRoot, errorMsg, Snackbar.LENGTH_INDEFINITE)
                            .setAction(getString(R.string.label_try_again), view -> {
                                // With offset 0 nothing has loaded yet, so the retry calls s() on
                                // the list as at startup; for later pages it shows the adapter's
                                // loading footer instead. Either way the same offset is requested
                                // again.
                                if (offset == 0) {
                                    mRcvDownloads.s();
                                } else {
                                    if (adapter != null) {
                                        adapter.showLoading();
                                    }
                                }

                                loadDownloads();
                            })
                            .show();
                }

                showContentState();
            }
        },
        this));
    }

    void onReadStoragePermissionDenied() {
        ToastUtils.showMessage(this, R.string.request_permission_read_external_storage_denied);
    }

    void onReadStoragePermissionNeverAskAgain() {
        ToastUtils.showMessage(this, R.string.request_permission_read_external_storage_never_ask);
    }

    /**
     * The negative button calls cancel and the positive one calls proceed on the given callback. From
     * DownloadPermissions this callback is the pending download, so "no" reports the denial and
     * "yes" asks the system for the permissions again.
     */
    void showPermissionRationale(PermissionRequest permissionCallback) {
        DialogFactory.createTwoButtonDialog(
                this,
                getString(R.string.label_confirm),
                getString(R.string.request_permission_read_external_storage_rationale),
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    permissionCallback.cancel();
                },
                getString(R.string.label_no),
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    permissionCallback.proceed();
                },
                getString(R.string.label_yes)
        ).show();
    }

    /**
     * Handles every download-completed broadcast while registered, including those for jobs this
     * screen did not start.
     */
    private class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing id yields 0, which is not in the map, so such a broadcast changes nothing.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            if (pendingDownloads.containsKey(downloadId)) {
                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor cursor = downloadManager.query(query);
                if (cursor.moveToFirst()) {
                    // Any status other than success shows the download error.
                    if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        Integer position = pendingDownloads.get(downloadId);

                        // This call also refreshes the row, so its icon switches to the check
                        // mark.
                        Download download = adapter.getDownloadAt(position);

                        // The file now exists, so this opens it
                        DownloadPermissions.startDownloadWithPermission(DownloadListActivity.this, download, position);
                    } else {
                        ToastUtils.showError(DownloadListActivity.this, R.string.download_list_download_error_text);
                    }
                }
                cursor.close();
            }

            // Only the finished download leaves the map; the others stay pending.
            pendingDownloads.remove(downloadId);
        }
    }
}
