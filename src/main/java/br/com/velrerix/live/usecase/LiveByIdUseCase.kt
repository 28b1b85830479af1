/*
 * Fetches the reaction summary page for the given live id through retrieveLiveReactions and
 * returns the repository's Result directly.
 */
package br.com.velrerix.live.usecase

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.live.LiveReactionSummaryPage
import br.com.velrerix.domain.repository.LiveRepository

class LiveByIdUseCase(
    private val repository: LiveRepository,
) {
    suspend fun getLiveById(id: Long): Result<LiveReactionSummaryPage> {
        return repository.retrieveLiveReactions(id)
    }
}
