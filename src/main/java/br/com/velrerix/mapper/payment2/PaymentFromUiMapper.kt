/*
 * Converts the card form UI model back into the domain credit card, parsing the expiration parts
 * returned by the imported extension functions and matching the card brand by enum name.
 */
package br.com.velrerix.mapper.payment2

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.domain.model.payment.CreditCard2
import br.com.velrerix.domain.model.payment.Flag
import br.com.velrerix.presentation.payment.CreditCardUI
import br.com.velrerix.presentation.payment.expirationMonth
import br.com.velrerix.presentation.payment.expirationYear

class PaymentFromUiMapper : Mapper<CreditCardUI, CreditCard2> {
    override fun map(input: CreditCardUI): CreditCard2 {
        with(input) {
            return CreditCard2(
                id = id,
                name = name,
                number = number,
                expirationYear = expirationYear().toInt(),
                expirationMonth = expirationMonth().toInt(),
                cvv = cvv,
                flag = Flag.valueOf(flag.name),
            )
        }
    }
}
