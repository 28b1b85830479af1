package br.com.velrerix.presentation.user.profile;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

final class ProfilePermissions {

    private static final int CAMERA_AND_EXTERNAL_STORAGE_REQUEST_CODE = 7;

    private static final int EXTERNAL_STORAGE_REQUEST_CODE = 8;

    private static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    static void requestCameraAndStoragePermissions(PersonalDataActivity activity) {
        if (i.a.c.b(activity, CAMERA_PERMISSIONS)) {
            activity.onCameraPermissionsGranted();
        } else {
            if (i.a.c.d(activity, CAMERA_PERMISSIONS)) {
                activity.showCameraPermissionRationale(new CameraPermissionCallback(activity));
            } else {
                ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, CAMERA_AND_EXTERNAL_STORAGE_REQUEST_CODE);
            }
        }
    }

    static void requestStoragePermissions(PersonalDataActivity activity) {
        if (i.a.c.b(activity, STORAGE_PERMISSIONS)) {
            activity.onStoragePermissionsGranted();
        } else {
            if (i.a.c.d(activity, STORAGE_PERMISSIONS)) {
                activity.showStoragePermissionRationale(new StoragePermissionCallback(activity));
            } else {
                ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, EXTERNAL_STORAGE_REQUEST_CODE);
            }
        }
    }

    static void onRequestPermissionsResult(PersonalDataActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == CAMERA_AND_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (i.a.c.f(grantResults)) {
                activity.onCameraPermissionsGranted();
            } else {
                if (!i.a.c.d(activity, CAMERA_PERMISSIONS)) {
                    activity.onCameraPermissionsNeverAskAgain();
                } else {
                    activity.onCameraPermissionsDenied();
                }
            }
        } else if (requestCode == EXTERNAL_STORAGE_REQUEST_CODE) {
            if (i.a.c.f(grantResults)) {
                activity.onStoragePermissionsGranted();
            } else {
                if (!i.a.c.d(activity, STORAGE_PERMISSIONS)) {
                    activity.onStoragePermissionsNeverAskAgain();
                } else {
                    activity.onStoragePermissionsDenied();
                }
            }
        }
    }

    private static final class StoragePermissionCallback implements i.a.b {

        private final WeakReference<PersonalDataActivity> activityRef;

        private StoragePermissionCallback(PersonalDataActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void b() {
            PersonalDataActivity activity = activityRef.get();

            if (activity == null) return;

            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, EXTERNAL_STORAGE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            PersonalDataActivity activity = activityRef.get();

            if (activity == null) return;

            activity.onStoragePermissionsDenied();
        }
    }

    private static final class CameraPermissionCallback implements i.a.b {

        private final WeakReference<PersonalDataActivity> activityRef;

        private CameraPermissionCallback(PersonalDataActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void b() {
            PersonalDataActivity activity = activityRef.get();

            if (activity == null) return;

            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, CAMERA_AND_EXTERNAL_STORAGE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            PersonalDataActivity activity = activityRef.get();

            if (activity == null) return;

            activity.onCameraPermissionsDenied();
        }
    }
}
