/*
 * Exposes one report as LiveData for a detail screen, plus a navigation choice that starts at
 * IDLE; submitting a new report replaces the exposed one and flags the model as submitted.
 */
package br.com.velrerix.presentation.cell.management.report.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI

class ReportCellMeetingDetailViewModel(reportCellMeetingUI: ReportCellMeetingUI) : ViewModel() {

    private val mutableReportCellMeeting = MutableLiveData(reportCellMeetingUI)
    val reportCellMeeting: LiveData<ReportCellMeetingUI> get() = mutableReportCellMeeting

    private val mutableNavigationOption = MutableLiveData(ReportCellMeetingDetailNavigationOption.IDLE)
    val navigationOption: LiveData<ReportCellMeetingDetailNavigationOption> get() = mutableNavigationOption

    /**
     * Stays false until submitReportCellMeeting runs, and nothing here resets it afterwards.
     */
    var submitted = false
        private set

    fun navigate(option: ReportCellMeetingDetailNavigationOption) {
        mutableNavigationOption.value = option
    }

    fun submitReportCellMeeting(reportCellMeetingUI: ReportCellMeetingUI) {
        submitted = true
        // MutableLiveData.setValue must run on the main thread, so callers submit from there.
        mutableReportCellMeeting.value = reportCellMeetingUI
    }
}
