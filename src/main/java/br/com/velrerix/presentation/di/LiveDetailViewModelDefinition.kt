/*
 * A Koin definition for the live broadcast detail view model. The caller passes the channel to
 * show, and the definition builds a transmission mapper on the app resources.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.mapper.live.LiveTransmissionUiMapper
import br.com.velrerix.presentation.live.LiveChannelUI
import br.com.velrerix.presentation.live.detail.LiveDetailViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LiveDetailViewModelDefinition : (Scope, DefinitionParameters) -> LiveDetailViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): LiveDetailViewModel {
        // The first definition parameter must be the LiveChannelUI of the channel being opened.
        val (ui: LiveChannelUI) = parameters
        // Both scope.get() calls resolve by the constructor's parameter types; the mapper reads
        // strings and other values through androidContext().resources.
        return LiveDetailViewModel(
            ui,
            scope.get(),
            LiveTransmissionUiMapper(scope.androidContext().resources),
            scope.get()
        )
    }
}
