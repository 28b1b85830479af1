package br.com.velrerix.presentation.donation.options.info

import br.com.velrerix.databinding.DonationOptionsBinding
import br.com.velrerix.pibmontenegro.R

fun DonationOptionsBinding.showMissingValueError() {
    valueEdtTxt.error =
        valueEdtTxt.context.getString(R.string.payment_hint_enter_value)
}

fun DonationOptionsBinding.showLowValueError() {
    valueEdtTxt.error =
        valueEdtTxt.context.getString(R.string.payment_hint_value_under_minimum)
}

fun DonationOptionsBinding.showHighValueError() {
    valueEdtTxt.error =
        valueEdtTxt.context.getString(R.string.payment_hint_value_over_maximum)
}
