/*
 * Checks a RequestPrayer form and reports the verdict as a Boolean inside a Result.
 */
package br.com.velrerix.domain.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.prayer.model.RequestPrayer

interface FormValidationRepository {

    suspend fun validateForm(prayer: RequestPrayer): Result<Boolean>

}
