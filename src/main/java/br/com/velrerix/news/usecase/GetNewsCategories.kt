/*
 * Asks NewsRepository for the news categories as CategoryType values and returns its Result
 * unchanged, with no bundle id or other input.
 */
package br.com.velrerix.news.usecase

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.repository.NewsRepository
import br.com.velrerix.presentation.base.components.CategoryType

class GetNewsCategories(private val repository: NewsRepository) {

    suspend fun getNewsCategories(): Result<List<CategoryType>> {
        return repository.getNewsCategories()
    }
}
