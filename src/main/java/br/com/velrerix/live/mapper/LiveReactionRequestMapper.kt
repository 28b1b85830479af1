/*
 * Turns a domain reaction into its network request. The reaction's name is sent as its type, and
 * its date is sent as text in a pattern with no time zone or milliseconds.
 */
package br.com.velrerix.live.mapper

import br.com.velrerix.format.DateUtils2
import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.live.LiveReactionRequest
import br.com.velrerix.domain.model.live.LiveReaction

class LiveReactionRequestMapper : Mapper<LiveReaction, LiveReactionRequest> {
    override fun map(input: LiveReaction): LiveReactionRequest = LiveReactionRequest(
        reactionType = input.name,
        date = DateUtils2.format(input.date, "yyyy-MM-dd'T'HH:mm:ss")
    )
}
