package br.com.velrerix.presentation.cell.management.report.detail

/**
 * What the report detail screen opens next.
 */
enum class ReportCellMeetingDetailNavigationOption {
    IDLE,
    BACK,
    EDIT_REPORT,
    VIEW_MATERIAL,
}
