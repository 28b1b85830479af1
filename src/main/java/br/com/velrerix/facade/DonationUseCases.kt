/*
 * Groups the three donation use cases behind one object so callers need a single dependency. Each
 * method forwards its arguments and returns the use case's Result unchanged.
 */
package br.com.velrerix.facade

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.donation.Donation
import br.com.velrerix.domain.model.donation.DonationType
import br.com.velrerix.domain.model.payment.CreditCard2
import br.com.velrerix.domain.usecase.donation.DonationCreditCardUseCase
import br.com.velrerix.domain.usecase.donation.DonationOptionsUseCase
import br.com.velrerix.domain.usecase.donation.MakeDonationBilletUseCase

class DonationUseCases(
    private val donationOptionsUseCase: DonationOptionsUseCase,
    private val donationBilletUseCase: MakeDonationBilletUseCase,
    private val donationCreditCardUseCase: DonationCreditCardUseCase
) {

    suspend fun getDonationOptions() : Result<List<DonationType>> {
        return donationOptionsUseCase.getDonationTypes()
    }

    suspend fun makeDonationBillet(type: String, amount: Double, cpf: String) : Result<Donation> {
        // Besides creating the donation, this path may save the CPF onto the stored user when the
        // donation succeeds.
        return donationBilletUseCase.invoke(type, amount, cpf)
    }

    /**
     * These defaults apply only here: callers that omit them send a non-recurring donation with no
     * discount id.
     */
    suspend fun makeDonationCreditCard(
        type: String,
        amount: Double,
        creditCard: CreditCard2,
        installments: Int,
        recurring: Boolean = false,
        discountId: Int? = null
    ) : Result<Donation> {
        return donationCreditCardUseCase.createCreditCardDonation(type, amount, creditCard, installments, recurring, discountId)
    }
}
