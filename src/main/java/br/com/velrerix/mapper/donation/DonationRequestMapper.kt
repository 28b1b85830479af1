package br.com.velrerix.mapper.donation

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.core.util.normalizeToAlphanumeric
import br.com.velrerix.data.network.model.donation.DonationRequest
import br.com.velrerix.data.network.model.payment.PaymentMethod
import br.com.velrerix.data.network.model.payment.PaymentRequest
import br.com.velrerix.domain.model.donation.DonationPayment
import br.com.velrerix.domain.model.payment.CpfPayment
import br.com.velrerix.domain.model.payment.CreditCardPayment

class DonationRequestMapper : Mapper<DonationPayment, DonationRequest> {

    override fun map(input: DonationPayment): DonationRequest {
        return when (val payment = input.payment) {
            is CpfPayment -> DonationRequest(
                input.type,
                PaymentRequest(
                    PaymentMethod.BILLET.method,
                    payment.amount,
                    cpf = payment.cpf.normalizeToAlphanumeric()
                )
            )
            is CreditCardPayment -> DonationRequest(
                input.type,
                PaymentRequest(
                    PaymentMethod.CREDIT_CARD.method,
                    payment.amount,
                    holderName = payment.creditCard.holderName,
                    cardNumber = payment.creditCard.number.normalizeToAlphanumeric(),
                    securityCode = payment.creditCard.securityCode,
                    expirationYear = payment.creditCard.expirationYear,
                    expirationMonth = payment.creditCard.expirationMonth,
                    recurring = payment.recurring,
                    installments = payment.installments,
                    discountId = payment.discountId
                )
            )
            else -> throw IllegalArgumentException("Payment i'snt mapped.")
        }
    }
}
