/*
 * Runs the storage-permission step before any download or open on DownloadListActivity.
 * startDownloadWithPermission either calls downloadOrOpen at once, or stores a PendingDownload and
 * asks for the permissions, showing a rationale dialog first in one branch. The activity forwards
 * onRequestPermissionsResult to onPermissionResult, which runs or drops the stored request. Only
 * one request is pending at a time, held in static state shared across calls.
 */
package br.com.velrerix.presentation.download;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import br.com.velrerix.models.Download;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class DownloadPermissions {

    private static final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Replaced by each new request that cannot run at once, and cleared after every result for
     * request code 2.
     */
    private static GrantableRequest pendingRequest;

    static void startDownloadWithPermission(final DownloadListActivity activity, Download download, int position) {
        // When hasSelfPermissions returns true for these permissions, the download proceeds
        // immediately and nothing is stored.
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.downloadOrOpen(download, position);
        } else {
            pendingRequest = new PendingDownload(activity, download, position);
            // When a rationale should be shown, the dialog decides whether to request; otherwise
            // the system request goes out directly with code 2.
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
                activity.showPermissionRationale(pendingRequest);
            } else {
                ActivityCompat.requestPermissions(
                        activity, permissions, 2);
            }
        }
    }

    static void onPermissionResult(DownloadListActivity activity, int requestCode, int[] grantResults) {
        // Results for other request codes belong to other flows and are ignored.
        if (requestCode != 2) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            if (pendingRequest != null) {
                pendingRequest.grant();
            }
        } else {
            // After a refusal, no rationale to show selects the never-ask-again message, and a
            // rationale selects the plain denial message.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
                activity.onReadStoragePermissionNeverAskAgain();
            } else {
                activity.onReadStoragePermissionDenied();
            }
        }
        // Cleared on both grant and refusal, so a later result cannot rerun this download.
        pendingRequest = null;
    }

    private static final class PendingDownload implements GrantableRequest {

        /**
         * Held weakly so a waiting request does not keep the activity alive; each action does
         * nothing once the activity is gone.
         */
        private final WeakReference<DownloadListActivity> activityRef;
        private final Download download;
        private final int position;

        private PendingDownload(DownloadListActivity activity, Download download, int position) {
            this.activityRef = new WeakReference<>(activity);
            this.download = download;
            this.position = position;
        }

        @Override
        public void grant() {
            DownloadListActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.downloadOrOpen(download, position);
        }

        @Override
        public void proceed() {

            DownloadListActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Uses the same code 2, so the result comes back through onPermissionResult.
            ActivityCompat.requestPermissions(activity,
                    permissions, 2);
        }

        @Override
        public void cancel() {
            DownloadListActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onReadStoragePermissionDenied();
        }
    }
}
