/*
 * Splits a paged response into its meta and its objects, maps each with its own injected mapper,
 * and joins the results into a PagedList. A null objects list still gives a non-null list, by the
 * nullable list mapper's return type.
 */
package br.com.velrerix.mapper.paging

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.mapper.NullableListMapper
import br.com.velrerix.data.network.model.base.MetaResponse
import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.state.PageMeta
import br.com.velrerix.data.state.PagedList

class PagedListResponseMapperImpl<I, O>(
    private val metaMapper: Mapper<MetaResponse, PageMeta>,
    private val listMapper: NullableListMapper<I, O>
) : PagedListResponseMapper<I, O> {

    override fun map(input: PagedListResponse<I>): PagedList<O> =
        PagedList(metaMapper.map(input.meta), listMapper.map(input.objects))
}
