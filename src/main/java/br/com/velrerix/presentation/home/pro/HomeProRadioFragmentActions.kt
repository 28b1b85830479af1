/*
 * Five radio player actions as enum constants, NONE among them.
 */
package br.com.velrerix.presentation.home.pro

enum class HomeProRadioFragmentActions {
    PLAY, PAUSE, NEXT_RADIO, PREVIOUS_RADIO, NONE
}
