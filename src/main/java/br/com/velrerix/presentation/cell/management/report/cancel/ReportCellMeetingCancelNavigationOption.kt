package br.com.velrerix.presentation.cell.management.report.cancel

/**
 * What the cancel screen does next: go back or follow the cancel request.
 */
enum class ReportCellMeetingCancelNavigationOption {
    IDLE,
    BACK,
    CANCEL_REQUEST_PROCESSING,
    CANCEL_REQUEST_ERROR,
    CANCEL_REQUEST_PROCESSED,
}
