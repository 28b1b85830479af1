/*
 * Copies paging metadata (limit, next, offset, totalCount) unchanged from a MetaResponse into a
 * PageMeta, in that constructor order.
 */
package br.com.velrerix.mapper.paging

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.base.MetaResponse
import br.com.velrerix.data.state.PageMeta

class MetaResponseMapper : Mapper<MetaResponse, PageMeta> {

    override fun map(input: MetaResponse): PageMeta =
        PageMeta(
            input.limit,
            input.next,
            input.offset,
            input.totalCount
        )
}
