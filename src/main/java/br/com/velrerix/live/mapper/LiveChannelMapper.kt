/*
 * Converts a channel network response into the domain LiveChannel. Missing name and description
 * become empty strings, and missing isLive and canShare flags become false. The ongoing
 * transmission is handed to the injected transmission mapper.
 */
package br.com.velrerix.live.mapper

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.mapper.NullableMapper
import br.com.velrerix.data.network.model.live.LiveChannelResponse
import br.com.velrerix.data.network.model.live.LiveTransmissionResponse
import br.com.velrerix.domain.model.live.LiveChannel
import br.com.velrerix.domain.model.live.LiveTransmission
import br.com.velrerix.domain.model.live.LiveType
import java.util.Locale

class LiveChannelMapper(
    private val transmissionMapper: NullableMapper<LiveTransmissionResponse, LiveTransmission>
) : Mapper<LiveChannelResponse, LiveChannel> {
    override fun map(input: LiveChannelResponse): LiveChannel = LiveChannel(
        id = input.id,
        name = input.name ?: "",
        type = if (input.channelType.isNullOrBlank()) LiveType.UNKNOWN else try {
            LiveType.valueOf(input.channelType.uppercase(Locale.ROOT))
        } catch (e: IllegalArgumentException) {
            LiveType.UNKNOWN
        },
        description = input.description ?: "",
        image = input.image,
        isLive = input.isLive ?: false,
        streamUrl = input.streamUrl,
        url = input.url,
        transmission = transmissionMapper.map(input.ongoingTransmission),
        resourceUri = input.resourceUri,
        canShare = input.canShare ?: false,
    )
}
