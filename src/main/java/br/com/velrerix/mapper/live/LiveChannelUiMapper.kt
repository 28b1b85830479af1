/*
 * Turns a live channel domain object into the channel UI model, translating the channel type,
 * choosing a share link, deciding whether the channel shows as live and handing the transmission
 * to the injected nullable mapper.
 */
package br.com.velrerix.mapper.live

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.mapper.NullableMapper
import br.com.velrerix.domain.model.live.LiveChannel
import br.com.velrerix.domain.model.live.LiveTransmission
import br.com.velrerix.domain.model.live.LiveType
import br.com.velrerix.presentation.live.ChannelType
import br.com.velrerix.presentation.live.LiveChannelUI
import br.com.velrerix.presentation.live.home.LiveTransmissionUI

class LiveChannelUiMapper(
    private val transmissionUIMapper: NullableMapper<LiveTransmission, LiveTransmissionUI>
): Mapper<LiveChannel, LiveChannelUI> {
    override fun map(input: LiveChannel): LiveChannelUI {
        return LiveChannelUI(
            title = input.name,
            type = when (input.type) {
                LiveType.MULTIPLIER -> ChannelType.STEAMING
                LiveType.YOUTUBE -> ChannelType.YOUTUBE
                LiveType.UNKNOWN -> ChannelType.UNKNOWN
            },
            description = input.description,
            url = input.streamUrl,
            shareUrl = if (input.url.isNullOrEmpty()) input.streamUrl else input.url,
            image = input.image,
            isLive = input.isLive && input.streamUrl?.isNotBlank() == true,
            transmission = input.transmission.let { transmissionUIMapper.map(it) },
            shareEnabled = input.canShare,
        )
    }
}
