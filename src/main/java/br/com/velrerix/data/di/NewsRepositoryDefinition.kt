/*
 * Builds NewsRepository from a remote data source over NewsService plus two mappers: a paged
 * mapper for news responses and NewsCategoryListMapper for categories.
 */
package br.com.velrerix.data.di

import br.com.velrerix.mapper.NullableListMapperImpl
import br.com.velrerix.data.data_sources.news.NewsRemoteDataSourceImpl
import br.com.velrerix.data.network.service.NewsService
import br.com.velrerix.data.repository.NewsRepositoryImpl
import br.com.velrerix.domain.repository.NewsRepository
import br.com.velrerix.news.mapper.NewsCategoryListMapper
import br.com.velrerix.news.mapper.NewsMapper
import br.com.velrerix.mapper.paging.MetaResponseMapper
import br.com.velrerix.mapper.paging.PagedListResponseMapperImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for [NewsRepository].
 */
internal object NewsRepositoryDefinition : (Scope, DefinitionParameters) -> NewsRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NewsRepository {
        // The service reaches the repository only through NewsRemoteDataSourceImpl; the paged
        // mapper pairs MetaResponseMapper with NullableListMapperImpl over NewsMapper.
        return NewsRepositoryImpl(
            newsRemoteDataSource = NewsRemoteDataSourceImpl(scope.get<NewsService>()),
            pagedListResponseToPagedListMapper =
                PagedListResponseMapperImpl(
                    MetaResponseMapper(),
                    NullableListMapperImpl(
                        NewsMapper(),
                    ),
                ),
            newsCategoryToCategoryTypeMapper = NewsCategoryListMapper(),
        )
    }
}
