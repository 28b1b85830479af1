package br.com.velrerix.presentation.payment

/**
 * Says which payment methods are offered, the installment count, and whether recurrence is on
 * (default off).
 */
data class InstallmentsInfo(
    val billet: Boolean,
    val creditCard: Boolean,
    val currentInstallments: Int,
    val isRecurrenceEnabled: Boolean = false,
)
