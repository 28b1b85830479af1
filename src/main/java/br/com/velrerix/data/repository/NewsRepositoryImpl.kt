/*
 * Loads news pages, category-filtered news pages and the category list through
 * NewsRemoteDataSource, wrapping each mapped result in Result.Success inside safeApiCall. The
 * paged calls pass bundleId and offset straight to the data source and convert the response with
 * the shared paged-list mapper, whose item type stays News. Categories are turned into
 * CategoryType items.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.news.mapper.NewsCategoryListMapper
import br.com.velrerix.mapper.paging.PagedListResponseMapperImpl
import br.com.velrerix.data.data_sources.news.NewsRemoteDataSource
import br.com.velrerix.data.network.util.safeApiCall
import br.com.velrerix.domain.repository.NewsRepository
import br.com.velrerix.models.News
import br.com.velrerix.presentation.base.components.CategoryType
import br.com.velrerix.data.state.PagedList

internal class NewsRepositoryImpl(
    private val newsRemoteDataSource: NewsRemoteDataSource,
    private val pagedListResponseToPagedListMapper: PagedListResponseMapperImpl<News, News>,
    private val newsCategoryToCategoryTypeMapper: NewsCategoryListMapper,
) : NewsRepository {
    /**
     * No status check is made here: whatever the data source returns is mapped, and any exception
     * it throws is left to safeApiCall.
     */
    override suspend fun getNews(
        bundleId: String,
        offset: Long,
    ): Result<PagedList<News>> = safeApiCall {
        Result.Success(
            pagedListResponseToPagedListMapper.map(
                newsRemoteDataSource.getNews(
                    bundleId,
                    offset,
                ),
            ),
        )
    }

    override suspend fun getNewsByCategory(bundleId: String, offset: Long, category: Long): Result<PagedList<News>> = safeApiCall {
        Result.Success(
            pagedListResponseToPagedListMapper.map(
                newsRemoteDataSource.getNewsByCategory(
                    bundleId,
                    offset,
                    category,
                ),
            ),
        )
    }

    /**
     * Only the objects list of the category response is mapped, and its other fields are dropped.
     */
    override suspend fun getNewsCategories(): Result<List<CategoryType>> = safeApiCall {
        Result.Success(
            newsCategoryToCategoryTypeMapper.map(
                newsRemoteDataSource.getNewsCategories().objects,
            ),
        )
    }
}
