/*
 * A retry callback for the meeting list: each call asks the meeting view model to refresh its
 * meetings.
 */
package br.com.velrerix.presentation.cell.management.report.list

internal class RefreshMeetingsRetryListener(private val model: ReportCellMeetingViewModel) : () -> Unit {
    override fun invoke() {
        model.refreshMeetings()
    }
}
