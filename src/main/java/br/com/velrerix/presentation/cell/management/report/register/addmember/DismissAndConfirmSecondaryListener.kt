/*
 * Closes the clicked dialog, then lets the held permission request proceed; it acts the same as
 * DismissAndConfirmListener whatever button was pressed.
 */
package br.com.velrerix.presentation.cell.management.report.register.addmember

import android.content.DialogInterface
import permissions.dispatcher.PermissionRequest

internal class DismissAndConfirmSecondaryListener(private val callback: PermissionRequest) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()

        callback.proceed()
    }
}
