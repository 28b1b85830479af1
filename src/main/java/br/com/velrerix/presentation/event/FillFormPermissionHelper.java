package br.com.velrerix.presentation.event;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import i.a.a;
import i.a.c;

import java.lang.ref.WeakReference;

final class FillFormPermissionHelper {

  private static final int REQ_STORAGE_PERMISSIONS = 10;

  private static final String[] storagePermissions = new String[]{
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE
  };

  private static a pendingRequest;

  static void handlePermissionResult(SigningUpEventFillFormTicketFragment fragment,
                                     int requestCode,
                                     int[] grantResults) {
    if (requestCode != REQ_STORAGE_PERMISSIONS) {
      return;
    }

    if (c.f(grantResults)) {
      if (pendingRequest != null) {
        pendingRequest.a();
      }
    }
    pendingRequest = null;
  }

  static void requestStoragePermission(SigningUpEventFillFormTicketFragment fragment,
                                        int pendingRequestCode) {
    FragmentActivity activity = fragment.requireActivity();

    if (c.b(activity, storagePermissions)) {
      fragment.onStoragePermissionGranted(pendingRequestCode);
      return;
    }

    pendingRequest = new FillFormPermissionRequest(fragment, pendingRequestCode);
    fragment.requestPermissions(storagePermissions, REQ_STORAGE_PERMISSIONS);
  }

  private static final class FillFormPermissionRequest implements a {

    private final WeakReference<SigningUpEventFillFormTicketFragment> fragmentRef;
    private final int requestCode;

    private FillFormPermissionRequest(SigningUpEventFillFormTicketFragment fragment,
                                      int requestCode) {
      this.fragmentRef = new WeakReference<>(fragment);
      this.requestCode = requestCode;
    }

    @Override
    public void a() {
      SigningUpEventFillFormTicketFragment fragment = fragmentRef.get();
      if (fragment == null) {
        return;
      }
      fragment.onStoragePermissionGranted(requestCode);
    }

    @Override
    public void b() {
      SigningUpEventFillFormTicketFragment fragment = fragmentRef.get();
      if (fragment == null) {
        return;
      }
      fragment.requestPermissions(storagePermissions, REQ_STORAGE_PERMISSIONS);
    }

    @Override
    public void cancel() {
      // no-op
    }
  }
}
