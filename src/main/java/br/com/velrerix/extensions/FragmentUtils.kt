/*
 * Hides the soft keyboard from a fragment, and does nothing if the fragment has no activity.
 */
package br.com.velrerix.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() {
    activity?.let { activity ->
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a new View is made so there is still a view whose window token
        // can be passed.
        val currentFocus = activity.currentFocus ?: View(activity)

        inputManager.hideSoftInputFromWindow(
            currentFocus.windowToken,
            0
        )
    }
}

/** The same helper in the form `FragmentUtils.hideKeyboard(fragment)`. */
object FragmentUtils {
    fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()
}
