/*
 * Fetches news pages and categories from NewsService and unwraps each Retrofit response, so
 * callers get plain bodies or an HttpException.
 */
package br.com.velrerix.data.data_sources.news

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.service.NewsService
import br.com.velrerix.models.BaseListResponse
import br.com.velrerix.models.News
import br.com.velrerix.models.NewsCategory
import retrofit2.HttpException

internal class NewsRemoteDataSourceImpl(
    private val newsService: NewsService,
) : NewsRemoteDataSource {

    override suspend fun getNews(query: String, id: Long): PagedListResponse<News> {
        // Passes null for the category argument; getNewsByCategory calls this same service method
        // with its categoryId instead.
        val response = newsService.getNews(query, id, null)
        // A successful response with a null body also throws HttpException here, so the !! below
        // cannot fail, unlike the live reaction source.
        if (!response.isSuccessful || response.body() == null) {
            throw HttpException(response)
        }
        return response.body()!!
    }

    override suspend fun getNewsByCategory(
        query: String,
        id: Long,
        categoryId: Long,
    ): PagedListResponse<News> {
        val response = newsService.getNews(query, id, categoryId)
        if (!response.isSuccessful || response.body() == null) {
            throw HttpException(response)
        }
        return response.body()!!
    }

    override suspend fun getNewsCategories(): BaseListResponse<NewsCategory> {
        // Takes no paging arguments but applies the same status-and-body check before unwrapping.
        val response = newsService.getNewsCategories()
        if (!response.isSuccessful || response.body() == null) {
            throw HttpException(response)
        }
        return response.body()!!
    }
}
