/*
 * A Koin definition for the news list view model. It resolves the news, news page and category use
 * cases and the Application from the scope, and ignores parameters.
 */
package br.com.velrerix.presentation.di

import android.app.Application
import br.com.velrerix.news.usecase.GetNews
import br.com.velrerix.news.usecase.GetNewsCategories
import br.com.velrerix.news.usecase.GetNewsPage
import br.com.velrerix.presentation.news.list.NewsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NewsViewModelDefinition : (Scope, DefinitionParameters) -> NewsViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): NewsViewModel {

        val app = scope.get<Application>()
        val getNews = scope.get<GetNews>()
        val getNewsPage = scope.get<GetNewsPage>()
        val getNewsCategories = scope.get<GetNewsCategories>()

        // The constructor is positional, so the order here must match it: news, page, categories,
        // then the Application.
        return NewsViewModel(
            getNews,
            getNewsPage,
            getNewsCategories,
            app
        )
    }
}
