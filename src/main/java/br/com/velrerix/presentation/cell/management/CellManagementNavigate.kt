package br.com.velrerix.presentation.cell.management

/**
 * Destinations that the cell dashboard asks its activity to open.
 */
enum class CellManagementNavigate {
    REPORT_NEW,
    REPORTS_PENDING,
    REPORTS,
    MATERIALS,
    MATERIAL_DETAIL,
}
