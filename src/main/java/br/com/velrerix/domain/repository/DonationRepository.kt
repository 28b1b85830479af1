/*
 * Lists the donation types and creates a donation from a DonationPayment, returning the resulting
 * Donation inside a Result.
 */
package br.com.velrerix.domain.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.donation.Donation
import br.com.velrerix.domain.model.donation.DonationPayment
import br.com.velrerix.domain.model.donation.DonationType

interface DonationRepository {

    suspend fun getDonationTypes() : Result<List<DonationType>>

    suspend fun createDonation(donation: DonationPayment) : Result<Donation>

}
