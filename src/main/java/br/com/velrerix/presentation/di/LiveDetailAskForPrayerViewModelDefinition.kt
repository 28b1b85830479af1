/*
 * A Koin definition for the prayer request screen of a live broadcast. It combines a caller-given
 * flag with one dependency from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LiveDetailAskForPrayerViewModelDefinition : (Scope, DefinitionParameters) -> LiveDetailAskForPrayerViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LiveDetailAskForPrayerViewModel {
        // The caller must pass a Boolean as the first definition parameter; it reaches the view
        // model as its first argument.
        val (booleanValue: Boolean) = parameters
        return LiveDetailAskForPrayerViewModel(booleanValue, scope.get())
    }
}
