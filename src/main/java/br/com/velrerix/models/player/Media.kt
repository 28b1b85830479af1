/*
 * Something playable, described by a resource string and a title.
 */
package br.com.velrerix.models.player

interface Media {
  val resource: String
  val title: String
}
