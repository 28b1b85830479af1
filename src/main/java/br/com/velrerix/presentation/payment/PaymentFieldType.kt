/*
 * Enumerates the payment form field kinds, such as the CPF, credit card and installments fields.
 */
package br.com.velrerix.presentation.payment

enum class PaymentFieldType {
    VALUE,
    CPF,
    CREDIT_CARD,
    INSTALLMENTS
}
