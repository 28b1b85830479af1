/*
 * Pairs one page's items with the PageMeta used to request further pages.
 */
package br.com.velrerix.data.state

data class PagedList<T>(
    val meta: PageMeta,
    val items: List<T>
){
    override fun toString(): String = "PagedList(meta=$meta, items=$items)"
}
