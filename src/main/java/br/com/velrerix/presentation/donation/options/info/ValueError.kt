/*
 * Extension functions that mark the donation value field with a localized error message: one for a
 * missing amount, one for an amount below the minimum, one for an amount above the maximum.
 */
package br.com.velrerix.presentation.donation.options.info

import br.com.velrerix.databinding.FragmentDonationValueBinding
import br.com.velrerix.pibmontenegro.R

fun FragmentDonationValueBinding.showMissingValueError() {
    // Each call replaces any error already set on the field, and the text comes from the field's
    // own context.
    valueEdtTxt.error =
        valueEdtTxt.context.getString(R.string.payment_hint_enter_value)
}

fun FragmentDonationValueBinding.showLowValueError() {
    valueEdtTxt.error =
        valueEdtTxt.context.getString(R.string.payment_hint_value_under_minimum)
}

fun FragmentDonationValueBinding.showHighValueError() {
    valueEdtTxt.error =
        valueEdtTxt.context.getString(R.string.payment_hint_value_over_maximum)
}
