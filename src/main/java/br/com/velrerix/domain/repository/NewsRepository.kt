package br.com.velrerix.domain.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.state.PagedList
import br.com.velrerix.models.News
import br.com.velrerix.presentation.base.components.CategoryType

interface NewsRepository {

    suspend fun getNewsByCategory(category: String, page: Long) : Result<PagedList<News>>

    suspend fun getNewsPage(category: String, limit: Long, offset: Long) : Result<PagedList<News>>

    suspend fun getNewsCategories() : Result<List<CategoryType>>
}
