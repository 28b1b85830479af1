/*
 * Declares one callback, onAction, which takes no arguments and returns nothing.
 */
package br.com.velrerix.presentation.live.detail

interface LiveDetailNavigationListener {
    fun onAction()
}
