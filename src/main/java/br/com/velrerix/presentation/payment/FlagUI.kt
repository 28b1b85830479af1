/*
 * Pairs each credit card brand with the label string and flag image resources used to display it.
 */
package br.com.velrerix.presentation.payment

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import br.com.velrerix.pibmontenegro.R

enum class FlagUI(
    @StringRes val labelResId: Int,
    @DrawableRes val imageResId: Int
) {
    VISA(
        R.string.payment_credit_card_visa_label,
        R.drawable.ic_credit_card_flag_visa
    ),
    MASTERCARD(
        R.string.payment_credit_card_master_label,
        R.drawable.ic_credit_card_flag_master
    ),
    DINERS(
        R.string.payment_credit_card_diners_label,
        R.drawable.ic_credit_card_flag_diners
    ),
    AMEX(
        R.string.payment_credit_card_amex_label,
        R.drawable.ic_credit_card_flag_amex
    ),
    /**
     * Fallback for cards matching none of the brands above; it is shown with the default flag
     * image.
     */
    UNKNOWN(
        R.string.payment_credit_card_unknown_label,
        R.drawable.ic_credit_card_flag_default
    )
}
