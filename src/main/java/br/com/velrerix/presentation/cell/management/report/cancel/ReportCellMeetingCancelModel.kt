/*
 * Backs the form for cancelling a cell meeting report. It keeps the reason labels, the chosen
 * label, the free text and the per-field error ids. Labels are built once from each CancelReason
 * string resource. The chosen label is matched back to its reason by comparing the localized text.
 * Picking the OTHER label turns on otherReasonSelected, and validate then also requires the free
 * text.
 */
package br.com.velrerix.presentation.cell.management.report.cancel

import android.content.Context
import androidx.annotation.StringRes
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import br.com.velrerix.pibmontenegro.R
import java.util.EnumMap

class ReportCellMeetingCancelModel(
    val context: Context
) {
    /**
     * Keys of the errors map, one for each validated input.
     */
    enum class FieldType {
        REASON,
        REASON_TEXT,
    }

    /**
     * reasonNameSource is the label shown to the user, and reasonName is the key that
     * getSelectedReasonKey returns.
     */
    enum class CancelReason(
        @StringRes
        val reasonNameSource: Int,
        val reasonName: String
    ) {
        FERIADO(
            R.string.report_cell_meeting_cancel_reason_holiday,
            "holiday"
        ),
        IMPREVISTOS_PESSOAIS(
            R.string.report_cell_meeting_cancel_reason_personal,
            "personal_reason"
        ),
        OTHER(
            R.string.report_cell_meeting_cancel_reason_other,
            "other"
        )
    }

    val reasons = MutableLiveData<List<String>>()
    val selectedReason = ObservableField<String>()
    val cancelReasonText = ObservableField<String>()
    val otherReasonSelected = MutableLiveData(false)
    /**
     * Null until validate runs, then holds only the fields that failed, each mapped to a message
     * string id.
     */
    val errors = MutableLiveData<EnumMap<FieldType, Int?>>()

    init {
        reasons.value = CancelReason.values().map {
            context.resources.getString(it.reasonNameSource)
        }

        selectedReason.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Recomputed on every change, so picking holiday after other sets it back to
                // false.
                otherReasonSelected.value = (sender as ObservableField<*>).get() ==
                        context.resources.getString(CancelReason.OTHER.reasonNameSource)
            }
        })
    }

    /**
     * Meant to follow a passing validate, because first throws when the selected text matches none
     * of the labels, including when it is null.
     */
    fun getSelectedReasonKey() =
        CancelReason.values().first {
            context.resources.getString(it.reasonNameSource) == selectedReason.get()
        }.reasonName

    fun validate(): Boolean {
        val errorMap = EnumMap<FieldType, Int?>(FieldType::class.java)

        if (selectedReason.get().isNullOrBlank()) {
            errorMap[FieldType.REASON] = R.string.report_cell_meeting_cancel_reason_not_filled
        }

        // A null selection also fails this check, so in that case only REASON is set.
        if (selectedReason.get() == context.getString(CancelReason.OTHER.reasonNameSource)) {
            if (cancelReasonText.get().isNullOrBlank()) {
                errorMap[FieldType.REASON_TEXT] = R.string.report_cell_meeting_cancel_reason_text_not_filled
            }
        }

        // Published even when it is empty, so any earlier messages are cleared.
        errors.value = errorMap
        return errorMap.isEmpty()
    }
}
