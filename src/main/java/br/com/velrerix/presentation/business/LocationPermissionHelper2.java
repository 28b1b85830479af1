/*
 * Handles the fine-location permission for CouponFragment under request code 1. When the
 * permission is already held, or once it is granted, the nearby coupon search starts; a denial
 * does nothing.
 */
package br.com.velrerix.presentation.business;

import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper2 {
    private static final String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION"};

    static void onPermissionResult(CouponFragment fragment, int requestCode, int[] grantResults) {
        if ((requestCode == 1) && PermissionUtils.verifyPermissions(grantResults)) {
            fragment.startNearbySearch();
        }
    }

    static void requestLocation(CouponFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), locationPermissions)) {
            fragment.startNearbySearch();
        } else {
            // Asking through the fragment routes the answer to its onRequestPermissionsResult.
            fragment.requestPermissions(locationPermissions, 1);
        }
    }
}
