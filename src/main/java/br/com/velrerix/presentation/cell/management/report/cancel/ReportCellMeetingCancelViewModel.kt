/*
 * Drives the cancel screen. It holds the report being cancelled, the form model and the navigation
 * option that the view observes. navigate only does work for CANCEL_REQUEST_PROCESSING: it
 * validates the form, then launches the update use case with the report id, the reason key and the
 * free text. On success, the held report is replaced by a copy marked reported and canceled, and
 * navigation moves to CANCEL_REQUEST_PROCESSED. Any other result gives CANCEL_REQUEST_ERROR.
 */
package br.com.velrerix.presentation.cell.management.report.cancel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.usecase.cell.UpdateCellMeetingStatusUseCase
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import kotlinx.coroutines.launch

class ReportCellMeetingCancelViewModel(
    context: Context,
    reportCellMeetingUI: ReportCellMeetingUI,
    private val cancelCellMeetingUseCase: UpdateCellMeetingStatusUseCase
) : ViewModel() {
    val model: ReportCellMeetingCancelModel = ReportCellMeetingCancelModel(context)
    /**
     * Exposed read-only through reportCellMeetingUI, and replaced after a successful cancel.
     */
    private val reportCellMeetingUIData = MutableLiveData<ReportCellMeetingUI?>(reportCellMeetingUI)
    private val navigationOptionData = MutableLiveData(ReportCellMeetingCancelNavigationOption.IDLE)

    val reportCellMeetingUI: LiveData<ReportCellMeetingUI?>
        get() = reportCellMeetingUIData

    val navigationOption: LiveData<ReportCellMeetingCancelNavigationOption>
        get() = navigationOptionData

    fun navigate(option: ReportCellMeetingCancelNavigationOption) {
        when (option) {
            ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_PROCESSING -> {
                // Returns before the option is published at the end, so the navigation option
                // stays unchanged and only model.errors updates.
                if (!model.validate()) return

                val cancelReason = model.getSelectedReasonKey()

                // Main scope: the LiveData below are set with setValue
                viewModelScope.launch {
                    // Falls back to id 0 when no report is held.
                    val result = cancelCellMeetingUseCase.execute(
                        reportCellMeetingUI.value?.id ?: 0L,
                        cancelReason,
                        model.cancelReasonText.get()
                    )

                    if (result is Result.Success) {
                        // cancelReasonDisplay keeps the localized label, not the key sent to the
                        // use case.
                        reportCellMeetingUIData.value = reportCellMeetingUIData.value!!.copy(
                            isReported = true,
                            isCanceled = true,
                            colorHighlight = R.color.on_surface_variant,
                            cancelReasonDisplay = model.selectedReason.get() ?: "",
                            cancelReasonText = model.cancelReasonText.get() ?: "",
                        )

                        navigationOptionData.value =
                            ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_PROCESSED
                    } else {
                        navigationOptionData.value = ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_ERROR
                    }
                }
            }

            else -> Unit
        }

        // Every option, CANCEL_REQUEST_PROCESSING included, is published here right after the
        // request is launched.
        navigationOptionData.value = option
    }
}
