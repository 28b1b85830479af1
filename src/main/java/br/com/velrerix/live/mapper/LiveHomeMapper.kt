/*
 * Builds the live home model from one response. The channel list goes to a nullable list mapper
 * and the transmissions go to a paged list mapper. The class keeps no state beyond those two
 * injected mappers, so each call depends only on its input and on them.
 */
package br.com.velrerix.live.mapper

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.mapper.NullableListMapper
import br.com.velrerix.data.network.model.live.LiveChannelResponse
import br.com.velrerix.data.network.model.live.LiveHomeResponse
import br.com.velrerix.data.network.model.live.LiveTransmissionResponse
import br.com.velrerix.domain.model.live.LiveChannel
import br.com.velrerix.domain.model.live.LiveHome
import br.com.velrerix.domain.model.live.LiveTransmission
import br.com.velrerix.mapper.paging.PagedListResponseMapper

class LiveHomeMapper(
    private val channelsMapper: NullableListMapper<LiveChannelResponse, LiveChannel>,
    private val transmissionsMapper: PagedListResponseMapper<LiveTransmissionResponse, LiveTransmission>
) : Mapper<LiveHomeResponse, LiveHome> {

    override fun map(input: LiveHomeResponse): LiveHome = LiveHome(
        channels = channelsMapper.map(input.channels),
        transmissions = transmissionsMapper.map(input.transmissions)
    )
}
