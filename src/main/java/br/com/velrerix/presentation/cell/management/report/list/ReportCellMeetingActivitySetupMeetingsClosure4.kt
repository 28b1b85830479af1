package br.com.velrerix.presentation.cell.management.report.list

internal class ReportCellMeetingActivitySetupMeetingsClosure4(private val model: ReportCellMeetingViewModel) : () -> Unit {
    override fun invoke() {
        model.refreshMeetings()
    }
}
