/*
 * Splits a card's fields by fixed positions; the expiration is expected to be shaped like "12/27".
 */
package br.com.velrerix.presentation.payment

fun CreditCardUI.expirationMonth(): String {
    return this.expiration.substring(0, 2)
}

fun CreditCardUI.expirationYear(): String {
    // Starts at index 3 and skips index 2, so "12/27" yields "27".
    return this.expiration.substring(3)
}

fun CreditCardUI.lastDigits(): String {
    // Last four characters, e.g. "1234" from "...1234"; a number shorter than four characters
    // throws.
    return this.number.substring(this.number.length - 4)
}
