/*
 * Supplies the success screen's texts per payment method, with title, subtitle and main action
 * string resources for billet and for credit card payments.
 */
package br.com.velrerix.presentation.donation

import androidx.annotation.StringRes
import br.com.velrerix.pibmontenegro.R

enum class DonationSuccessUIComponents(
    @StringRes val titleResource: Int,
    @StringRes val subtitleResource: Int,
    @StringRes val mainActionResource: Int
) {
    BILLET(
        R.string.donation_payment_billet_almost_there_label,
        R.string.donation_payment_billet_pending,
        R.string.payment_billet_success_hint_barcode
    ),
    CREDIT_CARD(
        R.string.payment_credit_card_success_title,
        R.string.payment_credit_card_success_msg,
        R.string.label_got_it
    )
}
