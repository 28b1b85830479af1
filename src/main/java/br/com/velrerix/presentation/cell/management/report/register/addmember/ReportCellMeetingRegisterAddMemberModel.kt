/*
 * Holds the add-member form state: bindable name, email and cellphone fields, an optional photo
 * data URI and the member status passed in. validate() checks the fields, builds a map from field
 * to message string resource, and publishes it through errors for the UI to observe. Its boolean
 * result says whether submission may go ahead.
 */
package br.com.velrerix.presentation.cell.management.report.register.addmember

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.velrerix.format.FieldValidator
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import java.util.EnumMap

class ReportCellMeetingRegisterAddMemberModel(val status: ReportCellMeetingRegisterMemberStatus) {
    private val _errors = MutableLiveData<EnumMap<FieldType, Int>>()
    val errors: LiveData<EnumMap<FieldType, Int>>
        get() = _errors

    val name: ObservableField<String> = ObservableField("")
    val email: ObservableField<String> = ObservableField("")
    val cellphone: ObservableField<String> = ObservableField("")

    private var _photo: String? = null
    val photo: String?
        get() = _photo

    // Stores the image as a base64 JPEG data URI
    fun setPhoto(value: String) {
        _photo = "data:image/jpeg;base64,$value"
    }

    fun validate(): Boolean {
        val errors = EnumMap<FieldType, Int>(FieldType::class.java).apply {
            if (name.get().isNullOrBlank()) put(FieldType.NAME, R.string.report_cell_meeting_register_add_member_name_required)
            // Email is optional: a blank value passes, and only a non-blank one has its format
            // checked.
            if (!email.get().isNullOrBlank() && !FieldValidator.isValidEmail(email.get())) put(FieldType.EMAIL, R.string.report_cell_meeting_register_add_member_email_invalid)
            // Cellphone gets at most one error: required when blank, otherwise invalid if the
            // format check fails.
            if (cellphone.get().isNullOrBlank()) put(FieldType.CELLPHONE, R.string.report_cell_meeting_register_add_member_cellphone_required)
            else if (!FieldValidator.isValidCellphone(cellphone.get())) put(FieldType.CELLPHONE, R.string.report_cell_meeting_register_add_member_cellphone_invalid)
        }

        // postValue allows validate to run off the main thread, and an empty map is posted too, so
        // observers also see the no-error case.
        _errors.postValue(errors)

        return errors.isEmpty()
    }

    enum class FieldType { NAME, EMAIL, CELLPHONE }
}
