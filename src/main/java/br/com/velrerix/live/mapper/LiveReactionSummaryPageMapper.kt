/*
 * Maps one page of reaction summaries from the network into the domain page. The summary list goes
 * through an injected list mapper, and the page's new transmission goes through an injected
 * transmission mapper.
 */
package br.com.velrerix.live.mapper

import br.com.velrerix.mapper.ListMapper
import br.com.velrerix.mapper.Mapper
import br.com.velrerix.mapper.NullableMapper
import br.com.velrerix.data.network.model.live.LiveReactionSummaryPageResponse
import br.com.velrerix.data.network.model.live.LiveReactionSummaryResponse
import br.com.velrerix.data.network.model.live.LiveTransmissionResponse
import br.com.velrerix.domain.model.live.LiveReactionSummary
import br.com.velrerix.domain.model.live.LiveReactionSummaryPage
import br.com.velrerix.domain.model.live.LiveTransmission

class LiveReactionSummaryPageMapper(
    private val liveReactionSummaryMapper: ListMapper<LiveReactionSummaryResponse, LiveReactionSummary>,
    private val transmissionMapper: NullableMapper<LiveTransmissionResponse, LiveTransmission>
) : Mapper<LiveReactionSummaryPageResponse, LiveReactionSummaryPage> {
    override fun map(input: LiveReactionSummaryPageResponse): LiveReactionSummaryPage =
        LiveReactionSummaryPage(
            objects = liveReactionSummaryMapper.map(input.objects),
            newTransmission = transmissionMapper.map(input.newTransmission)
        )
}
