/*
 * Lists the payment methods, each paired with a lowercase string held in method.
 */
package br.com.velrerix.data.network.model.payment

enum class PaymentMethod(val method: String) {
    BILLET("billet"),
    CREDIT_CARD("credit")
}
