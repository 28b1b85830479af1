/*
 * Builds a credit-card donation request from its arguments and hands it to the donation
 * repository, returning the repository's result as is.
 */
package br.com.velrerix.domain.usecase.donation

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.donation.Donation
import br.com.velrerix.domain.model.donation.DonationPayment
import br.com.velrerix.domain.model.payment.CreditCard2
import br.com.velrerix.domain.model.payment.CreditCardPayment
import br.com.velrerix.domain.repository.DonationRepository

class DonationCreditCardUseCase(private val repository: DonationRepository) {

    suspend fun createCreditCardDonation(
        type: String,
        amount: Double,
        creditCard: CreditCard2,
        installments: Int,
        recurring: Boolean,
        discountId: Int?
    ): Result<Donation> {
        // Nothing is checked here: amount, installments, recurring and discountId reach the
        // repository exactly as given.
        val payment = DonationPayment(type, CreditCardPayment(amount, creditCard, installments, recurring, discountId))

        return repository.createDonation(payment)
    }

}
