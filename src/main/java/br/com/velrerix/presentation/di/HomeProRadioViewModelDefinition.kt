/*
 * A Koin definition that returns a new HomeProRadioViewModel on each call; it takes no
 * dependencies, and both scope and parameters go unused.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.home.pro.HomeProRadioViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeProRadioViewModelDefinition : (Scope, DefinitionParameters) -> HomeProRadioViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): HomeProRadioViewModel {
        return HomeProRadioViewModel()
    }
}
