package br.com.velrerix.presentation.donation.options.info

import br.com.velrerix.databinding.DonationOptionsBinding3
import br.com.velrerix.pibmontenegro.R

fun DonationOptionsBinding3.showMissingValueError() {
    valueEdtTxt.error =
        valueEdtTxt.context.getString(R.string.payment_hint_enter_value)
}

fun DonationOptionsBinding3.showLowValueError() {
    valueEdtTxt.error =
        valueEdtTxt.context.getString(R.string.payment_hint_value_under_minimum)
}

fun DonationOptionsBinding3.showHighValueError() {
    valueEdtTxt.error =
        valueEdtTxt.context.getString(R.string.payment_hint_value_over_maximum)
}
