/*
 * Bridges the activity's permission rationale prompt back to the activity: proceeding asks the
 * system for the storage permissions, and cancelling reports a denial.
 */
package br.com.velrerix.presentation.cell.management.material.detail

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class MaterialCellDetailPermissionCallback(target: MaterialCellDetailActivity) : PermissionRequest {

    // Prevent leaks by using a WeakReference
    private val activityRef = WeakReference(target)

    /**
     * Does nothing if the activity has already been garbage-collected.
     */
    override fun proceed() {
        activityRef.get()?.let {
            ActivityCompat.requestPermissions(it, storagePermissions, REQUEST_STORAGE)
        }
    }

    override fun cancel() {
        activityRef.get()?.onPermissionDenied()
    }
}
