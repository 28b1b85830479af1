/*
 * Writes a fixed message into the view's txt_empty TextView. A null view, or one lacking that
 * TextView, is left as it is.
 */
package br.com.velrerix.presentation.pagination

import android.view.View
import android.widget.TextView
import br.com.elvolix.powerfulrecyclerview.listener.a
import br.com.velrerix.pibmontenegro.R

class EmptyViewBinder(
    private val text: String
) : a {

    override fun a(view: View?) {
        view?.findViewById<TextView>(R.id.txt_empty)?.let {
            it.text = text
        }
    }
}
