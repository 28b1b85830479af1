/*
 * Loads one page of news for a category. It reads the bundle id from the PreferencesWrapper
 * singleton and forwards it, with the category and page numbers, to getNewsByCategory, returning
 * the Result as is.
 */
package br.com.velrerix.news.usecase

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.state.PagedList
import br.com.velrerix.format.PreferencesWrapper
import br.com.velrerix.domain.repository.NewsRepository
import br.com.velrerix.models.News

class GetNewsPage(private val repository: NewsRepository) {

    suspend fun getNewsPage(
        categoryId: Long,
        page: Long
    ): Result<PagedList<News>> {
        val bundleId = PreferencesWrapper.getInstance().getBundleId()
        return repository.getNewsByCategory(bundleId, categoryId, page)
    }
}
