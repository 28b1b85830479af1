package br.com.velrerix.presentation.cell.management.report.register.addmember

import android.content.DialogInterface
import i.a.b

internal class DismissAndConfirmListener(private val callback: b) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()

        callback.b()
    }
}
