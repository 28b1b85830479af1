/*
 * Declares the news remote contract: paged news lists for a query and id, optionally narrowed by a
 * category, plus the category list.
 */
package br.com.velrerix.data.data_sources.news

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.models.BaseListResponse
import br.com.velrerix.models.News
import br.com.velrerix.models.NewsCategory

internal interface NewsRemoteDataSource {
    suspend fun getNews(query: String, id: Long): PagedListResponse<News>
    /**
     * Takes the same query and id as getNews, plus a category id.
     */
    suspend fun getNewsByCategory(
        query: String,
        id: Long,
        categoryId: Long,
    ): PagedListResponse<News>

    suspend fun getNewsCategories(): BaseListResponse<NewsCategory>
}
