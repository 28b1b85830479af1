/*
 * Converts a domain donation payment into the network request body, and picks the request's
 * payment method from the payment's concrete type. A CPF payment becomes a billet request carrying
 * the amount and the CPF passed through normalize. A credit-card payment becomes a credit-card
 * request carrying the card fields, the card number passed through normalize, recurrence and
 * installments. The donation type is copied unchanged in both cases.
 */
package br.com.velrerix.mapper.donation

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.donation.DonationRequest
import br.com.velrerix.data.network.model.payment.PaymentMethod
import br.com.velrerix.data.network.model.payment.PaymentRequest
import br.com.velrerix.domain.model.donation.DonationPayment
import br.com.velrerix.domain.model.payment.CpfPayment
import br.com.velrerix.domain.model.payment.CreditCardPayment
import br.com.velrerix.text.normalize

class DonationRequestMapper : Mapper<DonationPayment, DonationRequest> {

    override fun map(input: DonationPayment): DonationRequest {
        // Binding payment in the when subject lets each branch use the smart-cast subtype. Any
        // other payment subtype throws IllegalArgumentException, so a new payment type needs its
        // own branch here.
        return when (val payment = input.payment) {
            is CpfPayment -> DonationRequest(
                input.type,
                PaymentRequest(
                    PaymentMethod.BILLET.method,
                    payment.amount,
                    cpf = payment.cpf.normalize()
                )
            )
            is CreditCardPayment -> DonationRequest(
                input.type,
                PaymentRequest(
                    PaymentMethod.CREDIT_CARD.method,
                    payment.amount,
                    cardName = payment.creditCard.name,
                    cardNumber = payment.creditCard.number.normalize(),
                    cardCvv = payment.creditCard.cvv,
                    cardExpirationYear = payment.creditCard.expirationYear,
                    cardExpirationMonth = payment.creditCard.expirationMonth,
                    isRecurrent = payment.recurring,
                    installments = payment.installments,
                    chargeDay = payment.discountId
                )
            )
            else -> throw IllegalArgumentException("Payment i'snt mapped.")
        }
    }
}
