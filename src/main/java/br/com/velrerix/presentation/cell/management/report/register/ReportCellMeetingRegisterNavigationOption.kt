package br.com.velrerix.presentation.cell.management.report.register

/**
 * Which member screen the report wizard opens, and for which list.
 */
enum class ReportCellMeetingRegisterNavigationOption {
    IDLE,
    ADD_MEMBER_PARTICIPANT,
    ADD_MEMBER_VISITOR,
    SEARCH_MEMBER_PARTICIPANT,
    SEARCH_MEMBER_VISITOR,
}
