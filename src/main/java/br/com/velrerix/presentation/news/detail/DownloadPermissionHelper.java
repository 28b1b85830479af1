/*
 * Gates a web-view file download behind the storage write permission for NewsDetailActivity.
 * downloadWithPermission starts the download at once when the permission is already held.
 * Otherwise it parks the download details in a static pending request and either shows the
 * activity's rationale dialog or asks the system directly. The activity forwards its permission
 * results to handlePermissionResult, which grants the pending request on success, reports denial
 * or never-ask-again on failure, and then clears it.
 */
package br.com.velrerix.presentation.news.detail;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class DownloadPermissionHelper {

    /**
     * The same code must be used by both requestPermissions calls and by handlePermissionResult,
     * which ignores results that carry any other code.
     */
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 6;

    private static final String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Shared between the two entry points: it is set when a permission request starts and consumed
     * by handlePermissionResult.
     */
    private static GrantableRequest pendingRequest;

    static void handlePermissionResult(NewsDetailActivity activity, int requestCode, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingRequest != null) {
                    pendingRequest.grant();
                }
            } else {
                // A false rationale flag right after a denial means the user chose not to be asked
                // again, so a different message is shown.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                    activity.onWritePermissionNeverAskAgain();
                } else {
                    activity.onWritePermissionDenied();
                }
            }

            // Cleared after a grant and after a denial, so a later result cannot start this
            // download again.
            pendingRequest = null;
        }
    }

    static void downloadWithPermission(NewsDetailActivity activity, String filename, String url, String userAgent) {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.startDownload(filename, url, userAgent);
        } else {
            // Stored before the branch so that the same object is passed to the rationale dialog
            // and is later granted by handlePermissionResult.
            pendingRequest = new PendingDownloadRequest(activity, filename, url, userAgent);

            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                activity.showStoragePermissionRationale(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(activity, storagePermissions,
                        REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    private static final class PendingDownloadRequest implements GrantableRequest {

        /**
         * Held weakly so the static pending field does not keep a finished activity alive. Each
         * callback below returns silently once the activity has been collected.
         */
        private final WeakReference<NewsDetailActivity> activityRef;
        private final String fileName, url, userAgent;

        private PendingDownloadRequest(NewsDetailActivity activity, String fileName, String url, String userAgent) {
            this.activityRef = new WeakReference<>(activity);
            this.fileName = fileName;
            this.url = url;
            this.userAgent = userAgent;
        }

        /**
         * Runs once the permission is granted and starts the parked download.
         */
        @Override
        public void grant() {
            NewsDetailActivity activity = activityRef.get();
            if (activity == null) return;

            activity.startDownload(fileName, url, userAgent);
        }

        /**
         * Called when the user accepts the rationale dialog, and repeats the system request under
         * the shared request code.
         */
        @Override
        public void proceed() {
            NewsDetailActivity activity = activityRef.get();
            if (activity == null) return;

            ActivityCompat.requestPermissions(activity, storagePermissions,
                    REQUEST_WRITE_EXTERNAL_STORAGE);
        }

        /**
         * Called when the user rejects the rationale dialog; the user sees the same message as for
         * a denial.
         */
        @Override
        public void cancel() {
            NewsDetailActivity activity = activityRef.get();
            if (activity == null) return;

            activity.onWritePermissionDenied();
        }
    }
}
