/*
 * Groups a card's name, number, expiration, CVV and brand flag; the id may be null.
 */
package br.com.velrerix.presentation.payment

data class CreditCardUI(
    val id: Int?,
    val name: String,
    val number: String,
    val expiration: String,
    val cvv: String,
    val flag: FlagUI
)
