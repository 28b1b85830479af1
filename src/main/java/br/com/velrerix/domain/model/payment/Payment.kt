/*
 * Open base class holding the amount; CpfPayment and CreditCardPayment extend it and pass their
 * amount to this constructor.
 */
package br.com.velrerix.domain.model.payment

open class Payment(
    val amount: Double
)
