/*
 * Provides the live home data and a paged list of live transmissions.
 */
package br.com.velrerix.domain.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.state.PageMeta
import br.com.velrerix.data.state.PagedList
import br.com.velrerix.domain.model.live.LiveHome
import br.com.velrerix.domain.model.live.LiveTransmission

interface LiveHomeRepository {
    /**
     * pageMeta is nullable, whereas the other repositories take explicit offsets.
     */
    suspend fun getLiveTransmissions(pageMeta: PageMeta?): Result<PagedList<LiveTransmission>>

    suspend fun getLiveHome(): Result<LiveHome>
}
