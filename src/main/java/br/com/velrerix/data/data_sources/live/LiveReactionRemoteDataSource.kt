/*
 * Declares the suspend contract for reading and posting reaction summaries of one live item,
 * addressed by its id.
 */
package br.com.velrerix.data.data_sources.live

import br.com.velrerix.data.network.model.live.LiveReactionPageRequest
import br.com.velrerix.data.network.model.live.LiveReactionSummaryPageResponse

interface LiveReactionRemoteDataSource {
    suspend fun getLiveReactions(id: Long): LiveReactionSummaryPageResponse
    /**
     * The post answers with the same summary page type that the read call returns.
     */
    suspend fun postLiveReactions(id: Long, request: LiveReactionPageRequest): LiveReactionSummaryPageResponse
}
