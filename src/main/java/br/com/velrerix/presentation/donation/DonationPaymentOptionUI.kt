/*
 * Holds one donation payment option for display: its id, title, installment info and resource URI.
 */
package br.com.velrerix.presentation.donation

import br.com.velrerix.presentation.payment.InstallmentsInfo

data class DonationPaymentOptionUI(
    val id: Long,
    val title: String,
    val paymentOptions: InstallmentsInfo,
    val resourceUri: String
)
