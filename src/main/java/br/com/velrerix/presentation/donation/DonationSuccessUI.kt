/*
 * Describes a finished donation: billet barcode values, if any, plus which success texts to show.
 */
package br.com.velrerix.presentation.donation

data class DonationSuccessUI(
    val isBillet: Boolean,
    val barcodeFormatted: String? = "",
    val barcodeRaw: String? = "",
    val donationSuccessUIComponents: DonationSuccessUIComponents
)
