/*
 * Writes a fixed message into the view's txt_error TextView and makes the whole view run the given
 * callback when tapped.
 */
package br.com.velrerix.presentation.pagination

import android.view.View
import android.widget.TextView
import br.com.elvolix.powerfulrecyclerview.listener.a
import br.com.velrerix.pibmontenegro.R

class ErrorViewBinder(
    private val text: String,
    private val onClickListener: () -> Unit
) : a {

    override fun a(view: View?) {
        view?.findViewById<TextView>(R.id.txt_error)?.let {
            it.text = text
        }

        view?.setOnClickListener {
            onClickListener()
        }
    }
}
