/*
 * Holds the donation form's bindable fields and its per-field error map, and checks the two
 * payment paths. Each check builds a fresh error map, publishes it to errors even when it is
 * empty, and returns true only when no field failed. Errors are resource ids keyed by
 * PaymentFieldType.
 */
package br.com.velrerix.presentation.live.detail.donation.payment

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import br.com.velrerix.format.FieldValidator
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.payment.CreditCardUI
import br.com.velrerix.presentation.payment.PaymentFieldType
import java.util.EnumMap

class PaymentState {
    val value = ObservableField("")

    val cpf = ObservableField("")
    val suggestions = MutableLiveData<List<String>>()

    val cardHolderName = ObservableField("")

    val installment = ObservableField("")

    val errors = MutableLiveData<EnumMap<PaymentFieldType, Int>>()

    /**
     * For amounts of 0 or less, the error is "required". For amounts above 0 and below 10, it is
     * "under minimum". For example, 5.0 gives under minimum and 10.0 gives no entry.
     */
    private fun buildValueErrors(amount: Double): EnumMap<PaymentFieldType, Int> =
        EnumMap<PaymentFieldType, Int>(PaymentFieldType::class.java).apply {
            if (amount <= 0) {
                this[PaymentFieldType.VALUE] = R.string.payment_warn_amount_required
            } else if (amount < 10) {
                this[PaymentFieldType.VALUE] = R.string.payment_hint_value_under_minimum
            }
        }

    /**
     * Resets only the amount; cpf, cardHolderName and suggestions keep their values.
     */
    fun clear() {
        value.set("")
        clearErrors()
    }

    fun clearErrors() {
        // Publishes an empty map instead of null, so observers always receive a map.
        errors.value = EnumMap(PaymentFieldType::class.java)
    }

    fun validateCpfAndValue(amount: Double, cpf: String): Boolean {
        val localErrors = buildValueErrors(amount)

        if (cpf.isBlank()) {
            localErrors[PaymentFieldType.CPF] = R.string.payment_warn_cpf_required
        } else if (!FieldValidator.isValidCpf(cpf)) {
            localErrors[PaymentFieldType.CPF] = R.string.payment_warn_cpf_invalid
        }

        // Publishing an empty map also clears errors that an earlier failed check had shown.
        errors.value = localErrors

        return localErrors.isEmpty()
    }

    fun validateCardAndInstallments(
        amount: Double,
        card: CreditCardUI?,
        installmentsCount: Int
    ): Boolean {
        val localErrors = buildValueErrors(amount)

        if (card == null) {
            localErrors[PaymentFieldType.CREDIT_CARD] = R.string.payment_warn_insert_card
        } else if (installmentsCount == 0) {
            localErrors[PaymentFieldType.CREDIT_CARD] = R.string.payment_warn_installments_required
        }

        errors.value = localErrors

        return localErrors.isEmpty()
    }
}
