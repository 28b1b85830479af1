package br.com.velrerix.presentation.cell.management.report.register

/**
 * The steps of the report wizard, each with its page in the pager.
 */
enum class ReportCellMeetingRegisterFragmentNavigationOption(val fragmentPosition: Int) {
    PARTICIPANTS(0),
    VISITORS(1),
    OBSERVATION(2),
}
