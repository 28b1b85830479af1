/*
 * A Koin definition for the accept-Jesus screen of a live broadcast. It passes two dependencies
 * resolved by type from the scope and ignores definition parameters.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.live.detail.acceptjesus.LiveDetailAcceptJesusViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LiveDetailAcceptJesusViewModelDefinition : (Scope, DefinitionParameters) -> LiveDetailAcceptJesusViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): LiveDetailAcceptJesusViewModel {
        return LiveDetailAcceptJesusViewModel(
            scope.get(),
            scope.get()
        )
    }
}
