package br.com.velrerix.common.ui.extensions

import android.view.View
import androidx.fragment.app.Fragment
import br.com.velrerix.pibmontenegro.R

object FragmentUtils {

    /** Shows the fragment's loading view (the included view_load). */
    fun showProcessing(fragment: Fragment) {
        fragment.view?.findViewById<View>(R.id.view_container_load)?.visibility = View.VISIBLE
    }
}
