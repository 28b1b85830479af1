/*
 * Converts a domain credit card into the form UI model, rebuilding the expiration as month/year
 * text and matching the card brand by enum name.
 */
package br.com.velrerix.mapper.payment2

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.domain.model.payment.CreditCard2
import br.com.velrerix.presentation.payment.CreditCardUI
import br.com.velrerix.presentation.payment.FlagUI

class PaymentToUiMapper : Mapper<CreditCard2, CreditCardUI> {
    override fun map(input: CreditCard2): CreditCardUI {
        with(input) {
            return CreditCardUI(
                id = id,
                name = name,
                number = number,
                expiration = String.format("%02d/%02d", expirationMonth, expirationYear),
                cvv = cvv,
                flag = FlagUI.valueOf(flag.name)
            )
        }
    }
}
