/*
 * Fetches news pages filtered by subgroup app id, with the published, section and app_active
 * filters fixed in the path and a category filter that is left out when null. A second call lists
 * the categories that are not disabled.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.models.BaseListResponse
import br.com.velrerix.models.News
import br.com.velrerix.models.NewsCategory

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsService {
    @GET("/api/v2/velrerix_group_page/?page__published=1&section=news&app_active=true")
    suspend fun getNews(
        @Query("subgroup__app_id") subgroupAppId: String,
        @Query("offset") offset: Long,
        @Query("page__categories") categories: Long?
    ): Response<PagedListResponse<News>>

    @GET("/api/v1/velrerix_category/?disabled=false&limit=0")
    suspend fun getNewsCategories(): Response<BaseListResponse<NewsCategory>>
}
