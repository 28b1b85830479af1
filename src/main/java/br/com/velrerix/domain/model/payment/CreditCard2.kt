/*
 * Immutable card record used by CreditCardPayment and CreditCardRepository; id is nullable, and
 * flag holds one of the Flag enum values.
 */
package br.com.velrerix.domain.model.payment

data class CreditCard2(
        val id: Int?,
        val name: String,
        val number: String,
        val expirationYear: Int,
        val expirationMonth: Int,
        val cvv: String,
        val flag: Flag
) {
    /**
     * Prints every field in constructor order under the label CreditCard, not the class name.
     */
    override fun toString(): String =
            "CreditCard(id=$id, name=$name, number=$number, expirationYear=$expirationYear, expirationMonth=$expirationMonth, cvv=$cvv, flag=$flag)"
}
