/*
 * Media player over a list of radios, with a selected position that the next and previous calls
 * move.
 */
package br.com.velrerix.models.player

interface RadioPlayer : MediaPlayer {
  var radioList: List<Radio>
  var selectedRadioPos: Int
  fun getSelectedRadio(): Radio?
  fun hasNextRadio(): Boolean
  fun hasPreviousRadio(): Boolean
  fun nextRadio()
  fun previousRadio()
  fun prepareRadio()
}
