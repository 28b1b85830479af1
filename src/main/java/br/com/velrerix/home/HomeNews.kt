/*
 * Holds one news item: id, title and summary, plus an optional image, url and mainColor.
 */
package br.com.velrerix.home

data class HomeNews(
    val id: Long,
    val title: String,
    val image: String?,
    val url: String?,
    val mainColor: String?,
    val summary: String
) {
    override fun toString(): String =
        "HomeNews(id=$id, title=$title, image=$image, url=$url, mainColor=$mainColor, summary=$summary)"
}
