package br.com.velrerix.live.mapper

import br.com.velrerix.core.format.DateUtils
import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.live.LiveReactionRequest
import br.com.velrerix.domain.model.live.LiveReaction

class LiveReactionRequestMapper : Mapper<LiveReaction, LiveReactionRequest> {
    override fun map(input: LiveReaction): LiveReactionRequest = LiveReactionRequest(
        name = input.name,
        date = DateUtils.getString(input.date, "yyyy-MM-dd'T'HH:mm:ss")
    )
}
