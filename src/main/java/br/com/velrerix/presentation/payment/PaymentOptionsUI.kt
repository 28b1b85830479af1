package br.com.velrerix.presentation.payment

/**
 * Says which payment methods are offered, the installment count, and whether recurrence is on
 * (default off).
 */
data class PaymentOptionsUI(
    val billetEnabled: Boolean,
    val creditCardEnabled: Boolean,
    val installments: Int,
    val isRecurrenceEnabled: Boolean = false,
)
