/*
 * Short helpers for a view's visibility and enabled state. GONE removes the view from layout,
 * while INVISIBLE keeps its space.
 */
package br.com.velrerix.extensions

import android.view.View

fun View.hide() {
    this.visibility = View.GONE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.enable() {
    this.isEnabled = true
}

fun View.disable() {
    this.isEnabled = false
}

/** The same helpers in the form `ViewUtils.show(view)`. */
object ViewUtils {
    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()
}
