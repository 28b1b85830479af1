/*
 * Holds a shared dialog click handler that closes whichever dialog was clicked.
 */
package br.com.velrerix.presentation.cell.management.report.register

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
