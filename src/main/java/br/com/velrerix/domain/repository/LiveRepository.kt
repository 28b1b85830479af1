package br.com.velrerix.domain.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.live.LiveReaction
import br.com.velrerix.domain.model.live.LiveReactionSummaryPage

interface LiveRepository {
    suspend fun getLiveDetails(id: Long, reactions: List<LiveReaction>): Result<LiveReactionSummaryPage>

    suspend fun getLiveStatus(id: Long): Result<LiveReactionSummaryPage>
}
