/*
 * Pages through live transmissions: interact forwards the given PageMeta to getLiveTransmissions,
 * and a null PageMeta is passed on as null, so the repository decides what it means.
 */
package br.com.velrerix.live.usecase

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.state.PageMeta
import br.com.velrerix.data.state.PagedList
import br.com.velrerix.domain.model.live.LiveTransmission
import br.com.velrerix.domain.repository.LiveHomeRepository

class LiveInteractionUseCase(
    private val repository: LiveHomeRepository,
) {
    suspend fun interact(pageMeta: PageMeta?): Result<PagedList<LiveTransmission>> {
        return repository.getLiveTransmissions(pageMeta = pageMeta)
    }
}
