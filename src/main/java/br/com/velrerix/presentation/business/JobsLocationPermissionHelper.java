/*
 * Runs the location permission flow for JobsActivity, asking for fine and coarse location under
 * request code 4. checkLocationPermissions reports a grant at once, shows the activity's rationale
 * with a callback, or asks the system directly. onPermissionResult then maps the answer to one of
 * three activity callbacks.
 */
package br.com.velrerix.presentation.business;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class JobsLocationPermissionHelper {
    private static final String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    static void onPermissionResult(JobsActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 4) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.onLocationGranted();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, locationPermissions)) {
                activity.onLocationReady();
            } else {
                activity.onRefreshRequested();
            }
        }

    }

    static void checkLocationPermissions(JobsActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, locationPermissions)) {
            activity.onLocationGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, locationPermissions)) {
            activity.showLocationRationale(new JobsLocationPermissionHelper.RationaleCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, locationPermissions, 4);
        }

    }

    private static final class RationaleCallback implements PermissionRequest {
        /**
         * Held weakly so a pending rationale prompt does not keep the activity alive; proceed and
         * cancel do nothing once the activity has been collected.
         */
        private final WeakReference<JobsActivity> activityRef;

        private RationaleCallback(JobsActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            JobsActivity activity = this.activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, JobsLocationPermissionHelper.locationPermissions, 4);
            }

        }

        @Override
        public void cancel() {
            JobsActivity activity = this.activityRef.get();
            if (activity != null) {
                activity.onRefreshRequested();
            }

        }
    }
}
