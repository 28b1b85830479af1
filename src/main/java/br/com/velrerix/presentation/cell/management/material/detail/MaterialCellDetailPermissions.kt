/*
 * Gates the material download behind the storage permissions. The entry point downloads at once,
 * shows a rationale or asks the system. The result handler then routes the system's answer back to
 * the activity.
 */
package br.com.velrerix.presentation.cell.management.material.detail

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

internal const val REQUEST_STORAGE = 5

internal val storagePermissions = listOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
).toTypedArray()

/**
 * Other request codes are ignored. A refusal for which no rationale would be shown is treated as a
 * permanent denial.
 */
fun MaterialCellDetailActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == REQUEST_STORAGE) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            startDownload()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
            showPermissionPermanentlyDenied()
        } else {
            onPermissionDenied()
        }
    }
}

fun MaterialCellDetailActivity.startDownloadWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *storagePermissions)) {
        startDownload()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
        // The callback's proceed requests with the same REQUEST_STORAGE code, so its result also
        // arrives in onRequestPermissionsResult.
        showPermissionRationale(MaterialCellDetailPermissionCallback(this))
    } else {
        ActivityCompat.requestPermissions(this, storagePermissions, REQUEST_STORAGE)
    }
}
