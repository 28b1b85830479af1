/*
 * Runs the camera and gallery permission flow for a PersonalDataActivity. Each request method
 * opens the camera or gallery at once when every permission in its set is already held. Otherwise
 * it either shows the activity's rationale with a callback or asks the system directly. The
 * activity must forward its permission results to onRequestPermissionsResult, which uses the
 * request code to decide whether to open the camera or gallery, report a plain denial, or report
 * never-ask-again. The rationale callbacks hold the activity weakly and do nothing once it has
 * been collected.
 */
package br.com.velrerix.presentation.user.profile;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ProfilePermissions {

    /**
     * Codes 7 and 8 must stay distinct. onRequestPermissionsResult tells the two flows apart only
     * by the code that goes out with ActivityCompat.requestPermissions and comes back with the
     * result.
     */
    private static final int CAMERA_AND_EXTERNAL_STORAGE_REQUEST_CODE = 7;

    private static final int EXTERNAL_STORAGE_REQUEST_CODE = 8;

    /**
     * The camera flow also asks for both storage permissions, so opening the camera needs all
     * three to be granted.
     */
    private static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    static void requestCameraAndStoragePermissions(PersonalDataActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
            activity.openCamera();
        } else {
            // A rationale is due only after an earlier denial. The callback's proceed reissues the
            // same request, so the answer still arrives under code 7.
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
                activity.showCameraRationale(new CameraPermissionCallback(activity));
            } else {
                ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, CAMERA_AND_EXTERNAL_STORAGE_REQUEST_CODE);
            }
        }
    }

    static void requestStoragePermissions(PersonalDataActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.openGallery();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                activity.showStorageRationale(new StoragePermissionCallback(activity));
            } else {
                ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, EXTERNAL_STORAGE_REQUEST_CODE);
            }
        }
    }

    static void onRequestPermissionsResult(PersonalDataActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == CAMERA_AND_EXTERNAL_STORAGE_REQUEST_CODE) {
            // Opens only when the grant results all report granted; one denied entry sends the
            // flow to the denial branches.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.openCamera();
            } else {
                // After a denial, no rationale means the system will not prompt again, so this is
                // reported as never-ask-again rather than as a plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
                    activity.onCameraPermissionNeverAskAgain();
                } else {
                    activity.onCameraPermissionDenied();
                }
            }
        } else if (requestCode == EXTERNAL_STORAGE_REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.openGallery();
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                    activity.onStoragePermissionNeverAskAgain();
                } else {
                    activity.onStoragePermissionDenied();
                }
            }
        }
    }

    /**
     * A WeakReference is used so the rationale callback, which can outlive the activity, does not
     * keep it reachable.
     */
    private static final class StoragePermissionCallback implements PermissionRequest {

        private final WeakReference<PersonalDataActivity> activityRef;

        private StoragePermissionCallback(PersonalDataActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            PersonalDataActivity activity = activityRef.get();

            // If the activity has been collected, proceed has nothing to request permissions for
            // and simply returns.
            if (activity == null) return;

            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, EXTERNAL_STORAGE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            PersonalDataActivity activity = activityRef.get();

            if (activity == null) return;

            // Declining the rationale counts as a plain denial, not as never-ask-again.
            activity.onStoragePermissionDenied();
        }
    }

    private static final class CameraPermissionCallback implements PermissionRequest {

        private final WeakReference<PersonalDataActivity> activityRef;

        private CameraPermissionCallback(PersonalDataActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            PersonalDataActivity activity = activityRef.get();

            if (activity == null) return;

            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, CAMERA_AND_EXTERNAL_STORAGE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            PersonalDataActivity activity = activityRef.get();

            if (activity == null) return;

            activity.onCameraPermissionDenied();
        }
    }
}
