/*
 * A Koin definition that builds the institutional page view model from two dependencies, each
 * resolved by its constructor parameter type; definition parameters are ignored.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.institutionalpage.InstitutionalPageViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InstitutionalPageViewModelDefinition : (Scope, DefinitionParameters) -> InstitutionalPageViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): InstitutionalPageViewModel {
        return InstitutionalPageViewModel(scope.get(), scope.get())
    }
}
