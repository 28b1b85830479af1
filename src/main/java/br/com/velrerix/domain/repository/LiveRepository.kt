/*
 * Sends and reads reactions for one transmission id; both calls return a LiveReactionSummaryPage,
 * so posting also returns a summary.
 */
package br.com.velrerix.domain.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.live.LiveReaction
import br.com.velrerix.domain.model.live.LiveReactionSummaryPage

interface LiveRepository {
    suspend fun postLiveReactions(transmissionId: Long, list: List<LiveReaction>): Result<LiveReactionSummaryPage>

    suspend fun retrieveLiveReactions(transmissionId: Long): Result<LiveReactionSummaryPage>
}
