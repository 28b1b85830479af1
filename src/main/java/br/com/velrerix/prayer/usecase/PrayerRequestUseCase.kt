/*
 * requestPrayer passes name, cellphone and email positionally into a Registration, so that order
 * must match its constructor, and it returns the validate Result.
 */
package br.com.velrerix.prayer.usecase

import br.com.velrerix.common.model.Result
import br.com.velrerix.signup.Registration
import br.com.velrerix.domain.repository.ValidationRepository

class PrayerRequestUseCase(
    private val repository: ValidationRepository,
) {
    suspend fun requestPrayer( name: String, cellphone: String, email: String): Result<Boolean> = (run {
        val registration = Registration(name, cellphone, email)
        repository.validate(registration)
    })
}
