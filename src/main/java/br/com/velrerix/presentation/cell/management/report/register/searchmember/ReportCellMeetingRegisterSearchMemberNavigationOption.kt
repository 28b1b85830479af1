package br.com.velrerix.presentation.cell.management.report.register.searchmember

/**
 * State of adding a found member to the cell, or the way to the new-member form.
 */
enum class ReportCellMeetingRegisterSearchMemberNavigationOption {
    REQUEST_PROCESSING,
    REQUEST_PROCESSED,
    REQUEST_ERROR,
    ADD_MEMBER,
}
