/*
 * Builds LiveHomeRepository as LiveRepositoryImpl from GeneralService, a mapper for the combined
 * live home payload and a paged mapper for transmissions alone.
 */
package br.com.velrerix.data.di

import br.com.velrerix.mapper.NullableListMapperImpl
import br.com.velrerix.mapper.NullableMapperImpl
import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.repository.LiveRepositoryImpl
import br.com.velrerix.domain.repository.LiveHomeRepository
import br.com.velrerix.live.mapper.LiveChannelMapper
import br.com.velrerix.live.mapper.LiveHomeMapper
import br.com.velrerix.live.mapper.LiveTransmissionMapper
import br.com.velrerix.mapper.paging.MetaResponseMapper
import br.com.velrerix.mapper.paging.PagedListResponseMapperImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for [LiveHomeRepository].
 */
internal object LiveHomeRepositoryDefinition : (Scope, DefinitionParameters) -> LiveHomeRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LiveHomeRepository {
        val generalService = scope.get<GeneralService>()
        // Channels go through NullableListMapperImpl, and each channel maps at most one
        // transmission through NullableMapperImpl; the payload's transmissions arrive paged, so
        // they take a meta mapper plus a list mapper.
        val liveMapper =
            LiveHomeMapper(
                channelsMapper =
                    NullableListMapperImpl(
                        LiveChannelMapper(
                            NullableMapperImpl(
                                LiveTransmissionMapper(),
                            ),
                        ),
                    ),
                transmissionsMapper =
                    PagedListResponseMapperImpl(
                        MetaResponseMapper(),
                        NullableListMapperImpl(
                            LiveTransmissionMapper(),
                        ),
                    ),
            )
        // A second, independent paged transmission mapper with the same shape as
        // transmissionsMapper above; LiveTransmissionMapper is created three separate times in
        // this method.
        val transmissionMapper =
            PagedListResponseMapperImpl(
                MetaResponseMapper(),
                NullableListMapperImpl(
                    LiveTransmissionMapper(),
                ),
            )
        return LiveRepositoryImpl(generalService, liveMapper, transmissionMapper)
    }
}
