/*
 * A second dialog button listener that also dismisses its dialog on any button.
 */
package br.com.velrerix.presentation.home.starter

import android.content.DialogInterface

internal object DismissListenerTwo : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
