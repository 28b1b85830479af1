/*
 * Summarizes one cell: how many reports are pending, its current and next meeting ids, its current
 * material link, and its members split into four role lists.
 */
package br.com.velrerix.domain.model.cell

data class Cell(
    val id: Long,
    val name: String,
    val image: String?,
    val pendingReports: Int,
    val currentMeetingId: Int?,
    val nextMeetingId: Int,
    val currentMaterialResourceUri: String?,
    val auxiliaries: List<CellMember>,
    val leaders: List<CellMember>,
    val participants: List<CellMember>,
    val visitors: List<CellMember>,
)
