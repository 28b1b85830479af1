/*
 * Supplies Home content in two variants, and only the pro variant takes a count of latest
 * preaches.
 */
package br.com.velrerix.domain.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.home.Home

interface ConfigRepository {

    suspend fun retrieveHomePro(totalLatestPreaches: Int): Result<Home>

    suspend fun retrieveHomeStarter(): Result<Home>
}
