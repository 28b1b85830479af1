/*
 * Loads Home through retrieveHomePro, and every load call forwards the totalLastPreaches count
 * fixed at construction.
 */
package br.com.velrerix.group.usecase

import br.com.velrerix.common.model.Result
import br.com.velrerix.home.Home
import br.com.velrerix.domain.repository.ConfigRepository

class LoaderById(
    private val repository: ConfigRepository,
    private val totalLastPreaches: Int
) : Loader {
    override suspend fun load(): Result<Home> {
        return repository.retrieveHomePro(totalLastPreaches)
    }
}
