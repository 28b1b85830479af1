/*
 * A Koin definition for the live home view model. It resolves the home and interaction use cases
 * and the Application from the scope, and builds separate list mappers for channels and
 * transmissions on the app resources.
 */
package br.com.velrerix.presentation.di

import android.app.Application
import br.com.velrerix.live.usecase.LiveHomeUseCase
import br.com.velrerix.live.usecase.LiveInteractionUseCase
import br.com.velrerix.mapper.MappedListMapper
import br.com.velrerix.mapper.NullableMapperImpl
import br.com.velrerix.mapper.live.LiveChannelUiMapper
import br.com.velrerix.mapper.live.LiveTransmissionUiMapper
import br.com.velrerix.presentation.live.home.LiveHomeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LiveHomeViewModelDefinition : (Scope, DefinitionParameters) -> LiveHomeViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): LiveHomeViewModel {
        val liveUseCase = scope.get<LiveHomeUseCase>()
        val interactionUseCase = scope.get<LiveInteractionUseCase>()
        // The channel mapper wraps its transmission mapper in NullableMapperImpl inside
        // LiveChannelUiMapper, then wraps the whole in MappedListMapper.
        val channelsMapper = MappedListMapper(LiveChannelUiMapper(NullableMapperImpl(LiveTransmissionUiMapper(scope.androidContext().resources))))
        // This is a second, separate LiveTransmissionUiMapper instance, also on the app resources,
        // used only for the transmissions list.
        val transmissionsMapper = MappedListMapper(
            LiveTransmissionUiMapper(scope.androidContext().resources)
        )
        val application = scope.get<Application>()
        return LiveHomeViewModel(
            liveUseCase,
            interactionUseCase,
            channelsMapper,
            transmissionsMapper,
            application
        )
    }
}
