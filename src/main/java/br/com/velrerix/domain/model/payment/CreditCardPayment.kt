/*
 * Payment subtype that adds a CreditCard2, an installment count, a recurring flag and an optional
 * discount id.
 */
package br.com.velrerix.domain.model.payment

class CreditCardPayment(
    amount: Double,
    val creditCard: CreditCard2,
    val installments: Int,
    val recurring: Boolean,
    val discountId: Int?
) : Payment(amount)
