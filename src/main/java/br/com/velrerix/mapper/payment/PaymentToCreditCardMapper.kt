/*
 * Converts CreditCard2 back into the CreditCard class, merging month and year into one expiration
 * string and matching the flag by enum name.
 */
package br.com.velrerix.mapper.payment

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.domain.model.payment.CreditCard2
import br.com.velrerix.models.CreditCard
import br.com.velrerix.models.CreditCardFlag

class PaymentToCreditCardMapper : Mapper<CreditCard2, CreditCard> {
    /**
     * Month 3 and year 27 give "03/27", but %02d only pads, so year 2027 stays "03/2027";
     * CreditCardFlag.valueOf throws when no constant matches.
     */
    override fun map(input: CreditCard2): CreditCard {
        // CreditCard is a Java class: arguments are number, expiration, cvv, name, flag
        return CreditCard(
            input.number,
            String.format("%02d/%02d", input.expirationMonth, input.expirationYear),
            input.cvv,
            input.name,
            CreditCardFlag.valueOf(input.flag.name)
        )
    }
}
