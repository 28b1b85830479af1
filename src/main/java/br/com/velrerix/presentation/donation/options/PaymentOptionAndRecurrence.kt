/*
 * A mutable pair of installment options and recurrence period that observers fill in separately.
 * It is then asked whether the unique-recurrence group applies.
 */
package br.com.velrerix.presentation.donation.options

import br.com.velrerix.presentation.payment.InstallmentsInfo

internal data class PaymentOptionAndRecurrence(
    var paymentOption: InstallmentsInfo?,
    var recurrence: RecurrencePeriod?
) {
    fun isEligibleForUniqueRecurrence(): Boolean {
        // Null options give false. Otherwise creditCard, isRecurrenceEnabled and a UNIQUE period
        // must all hold.
        return paymentOption?.let {
            it.creditCard && it.isRecurrenceEnabled && recurrence ==
                RecurrencePeriod.UNIQUE
        } ?: false
    }
}
