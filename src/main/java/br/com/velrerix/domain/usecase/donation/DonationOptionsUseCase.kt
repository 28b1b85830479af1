/*
 * Forwards the donation-type lookup to the repository and returns its result unchanged.
 */
package br.com.velrerix.domain.usecase.donation

import br.com.velrerix.domain.repository.DonationRepository

class DonationOptionsUseCase(private val repository: DonationRepository) {
    suspend fun getDonationTypes() = repository.getDonationTypes()
}
