/*
 * Pairs a changeable page position with the items loaded so far for one paged list.
 */
package br.com.velrerix.presentation.cell.management.report.list

import br.com.velrerix.data.state.PageMeta

data class PagedListUI<T>(var meta: PageMeta, val items: MutableList<T> )
