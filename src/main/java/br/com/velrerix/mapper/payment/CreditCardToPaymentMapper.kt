/*
 * Converts a CreditCard into the CreditCard2 model, turning the expiry month and year into
 * integers and matching the flag to a Flag constant by name.
 */
package br.com.velrerix.mapper.payment

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.domain.model.payment.CreditCard2
import br.com.velrerix.domain.model.payment.Flag
import br.com.velrerix.models.CreditCard

class CreditCardToPaymentMapper : Mapper<CreditCard, CreditCard2> {
    override fun map(input: CreditCard): CreditCard2 {
        // Flag.valueOf throws IllegalArgumentException when no Flag constant has the same name as
        // the source flag.
        return CreditCard2(
            id = input.id,
            name = input.name,
            number = input.number,
            expirationMonth = input.expirationMonth.toInt(),
            expirationYear = input.expirationYear.toInt(),
            cvv = input.cvv,
            flag = Flag.valueOf(input.flag.name)
        )
    }
}
