/*
 * Returns the live home data by passing the Result from the repository's getLiveHome straight
 * through.
 */
package br.com.velrerix.live.usecase

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.live.LiveHome
import br.com.velrerix.domain.repository.LiveHomeRepository

class LiveHomeUseCase(
    private val repository: LiveHomeRepository,
) {
    suspend fun getLiveHome(): Result<LiveHome> {
        return repository.getLiveHome()
    }
}
