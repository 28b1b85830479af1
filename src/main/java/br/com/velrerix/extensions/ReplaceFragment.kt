/*
 * Swaps the fragment in containerId in one committed transaction, tagging it and, when asked,
 * adding the transaction to the back stack under that same tag.
 */
package br.com.velrerix.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Replace a fragment in the [AppCompatActivity] identifying the fragment with a [tag].
 * */
fun AppCompatActivity.replaceMainFragment(
    containerId: Int,
    fragment: Fragment,
    tag: String,
    addToBackStack: Boolean = false
) {
    supportFragmentManager.beginTransaction().apply {
        if (addToBackStack) addToBackStack(tag)

        replace(containerId, fragment, tag)
    }.commit()
}
