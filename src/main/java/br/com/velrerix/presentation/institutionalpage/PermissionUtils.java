/*
 * Gates a file download in InstitutionalPageFragment behind the storage write permission. If the
 * permission is granted, the download starts at once. Otherwise the arguments are saved in a
 * static pending request, and either a rationale is shown or the permission is requested. The
 * fragment must route its permission result into onRequestPermissionsResult, which runs the
 * pending download on grant, reports denial or never-ask otherwise, and always clears the pending
 * request.
 */
package br.com.velrerix.presentation.institutionalpage;

import android.Manifest;

import permissions.dispatcher.GrantableRequest;

import java.lang.ref.WeakReference;

final class PermissionUtils {

    /**
     * The three strings reach downloadFile unchanged and in the same order.
     */
    static void runWithStoragePermission(final InstitutionalPageFragment target,
            String webAddress,
            String fileName,
            String pageTitle) {
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(target.requireActivity(), storagePermissions)) {
            target.downloadFile(webAddress, fileName, pageTitle);
        } else {
            // Saved before asking, so the result callback can resume the download with the same
            // arguments; a later call replaces any earlier pending request.
            pendingRequest = new PendingPermissionRequest(target, webAddress, fileName, pageTitle);
            if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
                // The fragment receives the pending request, so its rationale can either
                // re-request the permission through proceed() or give up through cancel().
                target.showPermissionRationale(pendingRequest);
            } else {
                target.requestPermissions(storagePermissions, REQUEST_STORAGE);
            }
        }
    }

    private static final String[] storagePermissions = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; other
     * codes are ignored there.
     */
    private static final int REQUEST_STORAGE = 3;

    /**
     * Static, so only one pending request exists at a time across all fragment instances.
     */
    private static GrantableRequest pendingRequest;

    static void onRequestPermissionsResult(InstitutionalPageFragment target, int requestCode,
            int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE:
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    // If no request is stored, a grant starts nothing.
                    if (pendingRequest != null) pendingRequest.grant();
                } else {
                    // no rationale to show means the user chose "never ask again"
                    if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
                        target.showPermissionNeverAskAgain();
                    } else {
                        target.showPermissionDenied();
                    }
                }

                // Cleared on every storage result, granted or not, so an old download cannot run
                // later.
                pendingRequest = null;

                break;
            default:
                break;
        }
    }
   private static final class PendingPermissionRequest implements GrantableRequest {

       /**
        * A weak reference, so the pending request does not keep the fragment alive; each method
        * returns silently once the fragment has been collected.
        */
       private final WeakReference<InstitutionalPageFragment> fragmentRef;

       /**
        * firstArg, secondArg and thirdArg hold webAddress, fileName and pageTitle, in that order.
        */
       private final String firstArg;

       private final String secondArg;

       private final String thirdArg;

       private PendingPermissionRequest(InstitutionalPageFragment target,
               String firstArg,
               String secondArg,
               String thirdArg) {
           this.fragmentRef = new WeakReference<>(target);
           this.firstArg = firstArg;
           this.secondArg = secondArg;
           this.thirdArg = thirdArg;
       }

       @Override public void grant() {
           InstitutionalPageFragment target = fragmentRef.get();
           if (target == null) return;
           target.downloadFile(firstArg, secondArg, thirdArg);
       }

       /**
        * Issues the request again with the same code, so its result again reaches
        * onRequestPermissionsResult.
        */
       @Override public void proceed() {
           InstitutionalPageFragment target = fragmentRef.get();
           if (target == null) return;
           target.requestPermissions(storagePermissions, REQUEST_STORAGE);
       }

       /**
        * Handled the same way as a refused permission.
        */
       @Override public void cancel() {
           InstitutionalPageFragment target = fragmentRef.get();
           if (target == null) return;
           target.showPermissionDenied();
       }
   }

}
