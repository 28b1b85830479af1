/*
 * Posts a list of reactions for one live id through postLiveReactions and returns the reaction
 * summary page Result that the repository yields, with nothing changed on the way.
 */
package br.com.velrerix.live.usecase

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.live.LiveReaction
import br.com.velrerix.domain.model.live.LiveReactionSummaryPage
import br.com.velrerix.domain.repository.LiveRepository

class LiveReactionUseCase(
    private val liveReactionRepository: LiveRepository,
) {
    suspend fun sendReaction(id: Long, reactions: List<LiveReaction>): Result<LiveReactionSummaryPage> {
        return liveReactionRepository.postLiveReactions(id, reactions)
    }
}
