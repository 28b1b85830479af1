/*
 * Shared singleton click handler that just dismisses the dialog, whatever button was pressed.
 */
package br.com.velrerix.presentation.cell.management.report.register.addmember

import android.content.DialogInterface

internal object DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
