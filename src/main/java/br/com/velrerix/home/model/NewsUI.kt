/*
 * Holds one news item's display fields; both URLs may be null.
 */
package br.com.velrerix.home.model

data class NewsUI(
  val id: Long,
  val title: String,
  val subtitle: String,
  val contentUrl: String?,
  val imageUrl: String?
)
