/*
 * Requests fine and coarse location for a BusinessActivity and routes each outcome to one of its
 * nearby-search methods, using request code 0 for every request it makes.
 */
package br.com.velrerix.presentation.business;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class LocationPermissionHelper {
    private static final String[] locationPermissions = new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Handles only request code 0: all granted runs searchNearbyAgain; a denial with no rationale
     * to show, as after the user chose not to be asked again, runs searchNearby; any other denial
     * runs searchNearbyRetry.
     */
    static void onPermissionResult(BusinessActivity activity, int requestCode, int[] ints) {
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(ints)) {
                activity.searchNearbyAgain();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, locationPermissions)) {
                activity.searchNearby();
            } else {
                activity.searchNearbyRetry();
            }
        }
    }

    /**
     * If already granted, the search runs at once; if a rationale is due, the activity shows it
     * with a callback; otherwise the system dialog is requested directly.
     */
    static void requestLocationPermission(BusinessActivity activity) {
        String[] locationPermissions = LocationPermissionHelper.locationPermissions;
        if (PermissionUtils.hasSelfPermissions(activity, locationPermissions)) {
            activity.searchNearbyAgain();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, locationPermissions)) {
            activity.showLocationRationale(new LocationPermissionHelper.ActivityPermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, locationPermissions, 0);
        }
    }

    /**
     * Answers the rationale prompt: proceed asks the system for the permissions, cancel runs
     * searchNearbyRetry. The activity is held weakly so the pending prompt does not keep it alive,
     * and both do nothing once it is gone.
     */
    private static final class ActivityPermissionCallback implements PermissionRequest {

        private final WeakReference<BusinessActivity> activityRef;

        @Override
        public void proceed() {
            BusinessActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, LocationPermissionHelper.locationPermissions, 0);
        }

        @Override
        public void cancel() {
            BusinessActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.searchNearbyRetry();
        }

        private ActivityPermissionCallback(BusinessActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
    }
}
