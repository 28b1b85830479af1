/*
 * Checks the three form fields independently and collects every failure at once as a pair of field
 * and message string resource id. An empty list means that every field passed.
 */
package br.com.velrerix.presentation.live.detail.acceptjesus

import br.com.velrerix.format.FieldValidator
import br.com.velrerix.pibmontenegro.R

class LiveDetailAcceptJesusValidate {

    enum class FieldType {
        NAME,
        CELLPHONE,
        EMAIL
    }

    fun validate(
        name: String,
        cellphone: String,
        email: String,
        isValidNumber: Boolean
    ): List<Pair<FieldType, Int>> {
        val errors = mutableListOf<Pair<FieldType, Int>>()

        // The blank check comes first, so a blank name such as " " gets only the required message
        // and never also the invalid one; each field adds at most one pair.
        when {
            name.isBlank() -> errors.add(FieldType.NAME to R.string.live_detail_accept_jesus_msg_name_required)
            !FieldValidator.isValidName(name) -> errors.add(FieldType.NAME to R.string.live_detail_accept_jesus_msg_name_invalid)
        }

        when {
            cellphone.isBlank() -> errors.add(FieldType.CELLPHONE to R.string.live_detail_accept_jesus_msg_cellphone_required)
            // The cellphone format is not parsed here; the caller's isValidNumber flag decides it.
            !isValidNumber -> errors.add(FieldType.CELLPHONE to R.string.live_detail_accept_jesus_msg_cellphone_invalid)
        }

        when {
            email.isBlank() -> errors.add(FieldType.EMAIL to R.string.live_detail_accept_jesus_msg_email_required)
            !FieldValidator.isValidEmail(email) -> errors.add(FieldType.EMAIL to R.string.live_detail_accept_jesus_msg_email_invalid)
        }

        return errors
    }
}
