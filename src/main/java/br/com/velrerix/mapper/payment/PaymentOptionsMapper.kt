/*
 * Turns the network payment-options response into the domain PaymentOptions, filling absent fields
 * with defaults.
 */
package br.com.velrerix.mapper.payment

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.payment.PaymentOptionsResponse
import br.com.velrerix.domain.model.payment.PaymentOptions

class PaymentOptionsMapper : Mapper<PaymentOptionsResponse, PaymentOptions> {
    override fun map(input: PaymentOptionsResponse): PaymentOptions {
        // A missing billet or credit-card value becomes false, and a missing installment count
        // becomes 1.
        return PaymentOptions(
            billet = input.billet ?: false,
            creditCard = input.creditCard ?: false,
            installments = input.installments ?: 1
        )
    }
}
