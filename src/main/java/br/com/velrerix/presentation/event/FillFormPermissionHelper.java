/*
 * Gets storage read and write permission before the form fragment picks a file.
 * requestStoragePermission picks at once when both permissions are held; otherwise it stores a
 * pending request in a static field and has the fragment ask for them. The fragment must forward
 * its results to handlePermissionResult, which runs the stored pick only when the results verify
 * as granted.
 */
package br.com.velrerix.presentation.event;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class FillFormPermissionHelper {

  private static final int REQ_STORAGE_PERMISSIONS = 10;

  private static final String[] storagePermissions = new String[]{
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE
  };

  /**
   * Shared by all callers, so a second request made before the first result arrives replaces the
   * first.
   */
  private static GrantableRequest pendingRequest;

  static void handlePermissionResult(SigningUpEventFillFormTicketFragment fragment,
                                     int requestCode,
                                     int[] grantResults) {
    if (requestCode != REQ_STORAGE_PERMISSIONS) {
      return;
    }

    if (PermissionUtils.verifyPermissions(grantResults)) {
      if (pendingRequest != null) {
        pendingRequest.grant();
      }
    }
    // Cleared whether the permissions were granted or denied, so a later result with the same code
    // cannot replay an old pick.
    pendingRequest = null;
  }

  static void requestStoragePermission(SigningUpEventFillFormTicketFragment fragment,
                                        int pendingRequestCode) {
    FragmentActivity activity = fragment.requireActivity();

    if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
      fragment.pickFile(pendingRequestCode);
      return;
    }

    pendingRequest = new FillFormPermissionRequest(fragment, pendingRequestCode);
    fragment.requestPermissions(storagePermissions, REQ_STORAGE_PERMISSIONS);
  }

  private static final class FillFormPermissionRequest implements GrantableRequest {

    /**
     * Weak, so a pending request does not keep a destroyed fragment alive; grant and proceed do
     * nothing once the fragment has been collected.
     */
    private final WeakReference<SigningUpEventFillFormTicketFragment> fragmentRef;
    private final int requestCode;

    private FillFormPermissionRequest(SigningUpEventFillFormTicketFragment fragment,
                                      int requestCode) {
      this.fragmentRef = new WeakReference<>(fragment);
      this.requestCode = requestCode;
    }

    @Override
    public void grant() {
      SigningUpEventFillFormTicketFragment fragment = fragmentRef.get();
      if (fragment == null) {
        return;
      }
      fragment.pickFile(requestCode);
    }

    @Override
    public void proceed() {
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
