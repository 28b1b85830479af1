/*
 * Pages news for a bundle id by offset, optionally narrowed to one category, and lists the
 * categories as CategoryType values.
 */
package br.com.velrerix.domain.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.state.PagedList
import br.com.velrerix.models.News
import br.com.velrerix.presentation.base.components.CategoryType

interface NewsRepository {

    suspend fun getNews(bundleId: String, offset: Long) : Result<PagedList<News>>

    /**
     * The category filter is a Long id, not a CategoryType.
     */
    suspend fun getNewsByCategory(bundleId: String, offset: Long, category: Long) : Result<PagedList<News>>

    suspend fun getNewsCategories() : Result<List<CategoryType>>
}
