package br.com.velrerix.mapper.paging

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.state.PagedList

interface PagedListResponseMapper<I, O> : Mapper<PagedListResponse<I>, PagedList<O>>
