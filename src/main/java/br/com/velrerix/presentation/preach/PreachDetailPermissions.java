/*
 * Runs the storage-permission flow for PreachDetailActivity. requestStoragePermission downloads
 * the audio at once when both read and write storage permissions are already held. If a rationale
 * should be shown, it hands the activity a cancellable request. Otherwise it asks the system
 * directly with request code 9. The activity must forward its permission callback to
 * onRequestPermissionsResult. For code 9 that method downloads on a full grant, reports "never
 * ask" when no rationale can be shown any more, and otherwise reports a plain denial.
 */
package br.com.velrerix.presentation.preach;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class PreachDetailPermissions
{
	private static final String[] STORAGE_PERMISSIONS;

	static 
	{
		STORAGE_PERMISSIONS = new String[]
		{
			Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
		};
	}

	/**
	 * The activity can see this object while its rationale is on screen. proceed() and cancel()
	 * are its user-driven outcomes, and both do nothing once the activity has been collected.
	 */
	private static final class StoragePermissionRequest implements PermissionRequest
	{
		/**
		 * A weak reference, so a rationale dialog that outlives the activity does not keep it
		 * alive.
		 */
		private final WeakReference<PreachDetailActivity> activityRef;

		private StoragePermissionRequest(PreachDetailActivity activity)
		{
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void proceed()
		{
			PreachDetailActivity activity = activityRef.get();

			if (activity == null) 
			{
				return;
			}

			// Uses the same request code 9 as the direct request, so onRequestPermissionsResult
			// handles the answer in the same way whichever path asked.
			ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 9);
		}

		@Override
		public void cancel()
		{
			PreachDetailActivity activity = activityRef.get();

			if (activity == null) 
			{
				return;
			}

			activity.onWriteStoragePermissionDenied();
		}
	}

	static void requestStoragePermission(PreachDetailActivity activity)
	{
		if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) 
		{
			// Permissão ja concedida.
			activity.downloadAudio();
		}

		else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) 
		{
			// Deve exibir uma rationale.
			activity.showPermissionRationale(new StoragePermissionRequest(activity));
		}

		else 
		{
			// Requer permissão.
			ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 9);
		}
	}

	static void onRequestPermissionsResult(PreachDetailActivity activity, int requestCode, int[] grantResults)
	{
		switch (requestCode) 
		{
			case 9:
				// verifyPermissions needs every entry in grantResults to be granted. If either
				// storage permission is refused, the request counts as denied.
				if (PermissionUtils.verifyPermissions(grantResults)) 
				{
					// Permissão concedida.
					activity.downloadAudio();
				}

				else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) 
				{
					// The request has just been denied, so a rationale that can no longer be shown
					// means the user chose not to be asked again.
					activity.onWriteStoragePermissionNeverAsk();
				}

				else 
				{
					activity.onWriteStoragePermissionDenied();
				}
				break;
		}
	}
}
