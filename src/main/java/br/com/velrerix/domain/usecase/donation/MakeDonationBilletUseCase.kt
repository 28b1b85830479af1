/*
 * Sends a CPF-paid donation to the repository, and only on success may it copy the normalized CPF
 * onto the stored user.
 */
package br.com.velrerix.domain.usecase.donation

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.donation.Donation
import br.com.velrerix.domain.model.donation.DonationPayment
import br.com.velrerix.domain.model.payment.CpfPayment
import br.com.velrerix.domain.repository.DonationRepository
import br.com.velrerix.format.PreferencesWrapper
import br.com.velrerix.text.normalize

class MakeDonationBilletUseCase(private val repository: DonationRepository) {

    suspend operator fun invoke(type: String, amount: Double, cpf: String): Result<Donation> {
        // The same normalized CPF goes into the request and onto the user.
        val cpfNumber = cpf.normalize()
        val payment = DonationPayment(type, CpfPayment(amount, cpfNumber))

        val result = repository.createDonation(payment)

        if (result is Result.Success) {
            val preferences = PreferencesWrapper.getInstance()
            val userCpf = preferences.getUser()?.cpf
            // Store the billet CPF on the saved user when it has none yet
            if (userCpf?.isBlank() != false) {
                preferences.getUser()?.let { user ->
                    user.cpf = cpfNumber
                    preferences.saveUser(user)
                }
            }
        }

        return result
    }
}
