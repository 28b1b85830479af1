/*
 * Loads paged news, either for all categories or for one, together with the category list, and
 * exposes both as LiveData holding a UiState. The init block starts both requests; further pages
 * come from loadMoreNews, which keeps the selected category, and each successful page stores its
 * PageMeta and advances nextPage. Only one news request runs at a time: starting another cancels
 * the previous job, and a cancelled job does not post its result.
 */
package br.com.velrerix.presentation.news.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.state.PageMeta
import br.com.velrerix.data.state.PagedList
import br.com.velrerix.data.state.hasNextPage
import br.com.velrerix.data.state.nextOffset
import br.com.velrerix.news.usecase.GetNews
import br.com.velrerix.news.usecase.GetNewsCategories
import br.com.velrerix.news.usecase.GetNewsPage
import br.com.velrerix.models.News
import br.com.velrerix.presentation.base.components.CategoryType
import br.com.velrerix.presentation.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class NewsViewModel(
    private val newsUseCase: GetNews,
    private val newsByCategoryUseCase: GetNewsPage,
    private val newsCategoriesUseCase: GetNewsCategories,
    application: Application
) : AndroidViewModel(application) {
    /**
     * Only assigned after a successful page, so every read is guarded by the isInitialized check
     * in hasNextPage.
     */
    private lateinit var mMeta: PageMeta

    /**
     * Offset sent with the next news request; 0 means the first page, and resetNextPage sets it
     * back to 0.
     */
    var nextPage = 0L
        private set

    private var selectedCategory: CategoryType? = null

    private var newsJob: Job? = null

    val newsResult = MutableLiveData<UiState<List<News>>>()

    val categories: LiveData<UiState<List<CategoryType>>> get() = categoriesResult
    private val categoriesResult = MutableLiveData<UiState<List<CategoryType>>>()

    init {
        retrieveNewsCategories()
        retrieveNews()
    }

    private fun onNewsResult(result: Result<PagedList<News>>) {
        when (result) {
            is Result.Success -> {
                val pagedList = result.data

                mMeta = pagedList.meta
                // The next offset comes from the page metadata, so the following request continues
                // where this page ended.
                nextPage = mMeta.nextOffset()
                newsResult.postValue(UiState.Processed(pagedList.items))
            }
            is Result.Error -> newsResult.postValue(UiState.Error())
        }
    }

    fun resetNextPage() {
        nextPage = 0L
    }

    // False until the first page has arrived.
    fun hasNextPage() = ::mMeta.isInitialized && mMeta.hasNextPage()

    // The next page keeps the chosen category.
    fun loadMoreNews() {
        // The elvis branch runs retrieveNews only when no category is selected.
        if (hasNextPage()) selectedCategory?.let { retrieveNewsByCategory(it) } ?: retrieveNews()
    }

    fun retrieveNews() {
        // Processing is set directly, so callers must be on the main thread; results are posted
        // from the IO thread.
        newsResult.value = UiState.Processing()
        // Clearing the selection here makes later loadMoreNews and reload calls fetch all news.
        selectedCategory = null

        newsJob?.cancel()
        newsJob = viewModelScope.launch(Dispatchers.IO) {
            val result = newsUseCase.getNews(nextPage)

            // The isActive check drops a result whose job was cancelled while the request was in
            // flight.
            if (isActive) onNewsResult(result)
        }
    }

    fun retrieveNewsByCategory(categoryType: CategoryType) {
        newsResult.value = UiState.Processing()
        selectedCategory = categoryType

        newsJob?.cancel()
        newsJob = viewModelScope.launch(Dispatchers.IO) {
            val result = newsByCategoryUseCase.getNewsPage(nextPage, categoryType.id)

            if (isActive) onNewsResult(result)
        }
    }

    fun retrieveNewsCategories() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = newsCategoriesUseCase.getNewsCategories()

            when (result) {
                is Result.Success -> categoriesResult.postValue(UiState.Processed(result.data))
                is Result.Error -> categoriesResult.postValue(UiState.Error())
            }
        }
    }

    /**
     * With no category selected, both the news and the category list are fetched again; with a
     * category, only that category's news is refetched.
     */
    fun reload() {
        val category = selectedCategory
        if (category == null) {
            retrieveNews()
            retrieveNewsCategories()
        } else {
            retrieveNewsByCategory(category)
        }
    }
}
