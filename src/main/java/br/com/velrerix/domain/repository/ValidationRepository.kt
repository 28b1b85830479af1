/*
 * Validates a Registration and returns a Boolean verdict inside a Result.
 */
package br.com.velrerix.domain.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.signup.Registration

interface ValidationRepository {

    suspend fun validate(registration: Registration): Result<Boolean>
}
