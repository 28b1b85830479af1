/*
 * Copies a reaction summary's name and total from the network response into the domain model field
 * for field. No defaults or conversions are applied.
 */
package br.com.velrerix.live.mapper

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.live.LiveReactionSummaryResponse
import br.com.velrerix.domain.model.live.LiveReactionSummary

class LiveReactionSummaryMapper : Mapper<LiveReactionSummaryResponse, LiveReactionSummary> {
    override fun map(input: LiveReactionSummaryResponse): LiveReactionSummary =
        LiveReactionSummary(
            name = input.name,
            total = input.total
        )
}
