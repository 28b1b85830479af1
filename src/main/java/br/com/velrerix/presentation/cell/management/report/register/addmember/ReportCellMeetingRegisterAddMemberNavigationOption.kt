/*
 * Navigation events posted by the add-member view model; IDLE is the starting value.
 */
package br.com.velrerix.presentation.cell.management.report.register.addmember

enum class ReportCellMeetingRegisterAddMemberNavigationOption {
    IDLE,
    BACK,
    SEARCH_MEMBER,
    ADD_PHOTO,
    ADD_REQUEST_PROCESSING,
    ADD_REQUEST_ERROR,
    ADD_REQUEST_PROCESSED
}
