/*
 * Exchanges a deeplink token for a Subgroup returned inside a Result.
 */
package br.com.velrerix.domain.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.group.model.Subgroup

interface SessionRepository {
    suspend fun authenticate(deeplinkToken: String): Result<Subgroup>
}
