/*
 * Standalone view helpers for the payment options screen. They take views and values as arguments,
 * set text or visibility, and prefill the CPF field from stored user preferences.
 */
@file:JvmName("DonationViewsKt")

package br.com.velrerix.presentation.donation.options

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import androidx.constraintlayout.widget.Group
import br.com.velrerix.format.PreferencesWrapper
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.donation.PaymentTypeUI

/**
 * Only CREDIT_CARD gets the card text. Null and every other type show the billet text.
 */
internal fun setPaymentMethodText(view: TextView, paymentType: PaymentTypeUI?) {
    if (paymentType == PaymentTypeUI.CREDIT_CARD)
        view.text = view.context.getString(R.string.donation_type_credit_card_method)
    else
        view.text = view.context.getString(R.string.donation_type_billet_method)
}

internal fun setUniqueRecurrenceVisibility(
    group: Group,
    installments: Int,
    paymentType: PaymentTypeUI?,
    recurrence: RecurrencePeriod?
) {
    if (paymentType == null || recurrence == null) {
        group.visibility = View.GONE
        return
    }

    // Example: 3 installments with CREDIT_CARD and UNIQUE give VISIBLE. 1 installment with the
    // same values gives GONE.
    if (installments > 1 &&
        paymentType == PaymentTypeUI.CREDIT_CARD &&
        recurrence == RecurrencePeriod.UNIQUE
    ) {
        group.visibility = View.VISIBLE
    } else {
        group.visibility = View.GONE
    }
}

internal fun fillCpfFromPreferences(inputLayout: TextInputLayout, shouldFill: Boolean) {
    if (shouldFill) {
        // The context is set before getInstance is read. A missing user, CPF or editText leaves
        // the field unchanged.
        PreferencesWrapper.setContext(inputLayout.context)
        PreferencesWrapper.getInstance().user?.cpf?.let { cpfFromPrefs ->
            inputLayout.editText?.setText(cpfFromPrefs)
        }
    }
}
