/*
 * Describes one page's position: its limit, offset, optional next marker and overall total.
 */
package br.com.velrerix.data.state

data class PageMeta(
    val limit: Long,
    val next: String?,
    val offset: Long,
    val total: Long
){
    override fun toString(): String = "Meta(limit=$limit, next=$next, offset=$offset, total=$total)"
}
