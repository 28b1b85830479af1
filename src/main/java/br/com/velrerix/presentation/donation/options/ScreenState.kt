/*
 * Five screen load states; the two error kinds are separate constants.
 */
package br.com.velrerix.presentation.donation.options

enum class ScreenState {
    LOADING,
    LOADED,
    HTTP_ERROR,
    NETWORK_ERROR,
    EMPTY
}
