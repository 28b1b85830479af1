/*
 * Sends and reads live reactions for a transmission through the remote data source, mapping domain
 * reactions into a page request on the way out and each summary response into a
 * LiveReactionSummaryPage on the way back; both calls run inside safeApiCall.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.mapper.ListMapper
import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.data_sources.live.LiveReactionRemoteDataSource
import br.com.velrerix.data.network.model.live.LiveReactionPageRequest
import br.com.velrerix.data.network.model.live.LiveReactionRequest
import br.com.velrerix.data.network.model.live.LiveReactionSummaryPageResponse
import br.com.velrerix.data.network.util.safeApiCall
import br.com.velrerix.domain.model.live.LiveReaction
import br.com.velrerix.domain.model.live.LiveReactionSummaryPage
import br.com.velrerix.domain.repository.LiveRepository

class LiveReactionRepositoryImpl(
    private val liveReactionRemoteDataSource: LiveReactionRemoteDataSource,
    private val liveReactionSummaryPageMapper: Mapper<LiveReactionSummaryPageResponse, LiveReactionSummaryPage>,
    private val liveReactionMapper: ListMapper<LiveReaction, LiveReactionRequest>
) : LiveRepository {
    override suspend fun postLiveReactions(
        transmissionId: Long,
        list: List<LiveReaction>,
    ): Result<LiveReactionSummaryPage> = safeApiCall {
        // Each LiveReaction is mapped to a LiveReactionRequest, and the resulting list becomes the
        // single LiveReactionPageRequest body.
        val reactionsRequest = liveReactionMapper.map(list).let { LiveReactionPageRequest(it) }
        // The data source hands back the summary model itself, so no status or null-body check is
        // made in this method.
        val liveSummary = liveReactionRemoteDataSource.postLiveReactions(transmissionId, reactionsRequest)
        Result.Success(liveReactionSummaryPageMapper.map(liveSummary))
    }

    override suspend fun retrieveLiveReactions(
        transmissionId: Long,
    ): Result<LiveReactionSummaryPage> = safeApiCall {
        val liveSummary = liveReactionRemoteDataSource.getLiveReactions(transmissionId)
        Result.Success(liveReactionSummaryPageMapper.map(liveSummary))
    }
}
