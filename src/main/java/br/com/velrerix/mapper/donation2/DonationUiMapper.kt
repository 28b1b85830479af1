/*
 * Builds the donation payment-option UI model from a donation type, copying its identity fields
 * and delegating the conversion of its payment options to the injected mapper, so installment
 * details are produced by that mapper and not here.
 */
package br.com.velrerix.mapper.donation2

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.domain.model.donation.DonationType
import br.com.velrerix.domain.model.payment.PaymentOptions
import br.com.velrerix.presentation.donation.DonationPaymentOptionUI
import br.com.velrerix.presentation.payment.InstallmentsInfo

class DonationUiMapper(
    private val paymentOptionsUiMapper: Mapper<PaymentOptions, InstallmentsInfo>
) : Mapper<DonationType, DonationPaymentOptionUI> {
    override fun map(input: DonationType): DonationPaymentOptionUI {
        return DonationPaymentOptionUI(
            id = input.id,
            title = input.name,
            paymentOptions = paymentOptionsUiMapper.map(input.paymentOptions),
            resourceUri = input.resourceUri,
        )
    }
}
