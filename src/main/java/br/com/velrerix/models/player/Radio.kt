/*
 * A Media item that also carries an image string.
 */
package br.com.velrerix.models.player

interface Radio : Media {
  val image: String
}
