/*
 * Loads Home by delegating to the repository's retrieveHomeStarter and passing its Result through
 * unchanged.
 */
package br.com.velrerix.group.usecase

import br.com.velrerix.common.model.Result
import br.com.velrerix.home.Home
import br.com.velrerix.domain.repository.ConfigRepository

class LoaderAll(
    private val repository: ConfigRepository
) : Loader {
    override suspend fun load(): Result<Home> {
        return repository.retrieveHomeStarter()
    }
}
