package br.com.velrerix.presentation.cell.management.report.register.addmember

import android.content.DialogInterface
import i.a.b

internal class DismissAndCancelListener(private val callback: b) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()

        callback.cancel()
    }
}
