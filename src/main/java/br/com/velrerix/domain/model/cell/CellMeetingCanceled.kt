/*
 * Cancel status of a meeting; only the reason's free text may be null.
 */
package br.com.velrerix.domain.model.cell

data class CellMeetingCanceled(
    val isReported: Boolean,
    val isCanceled: Boolean,
    val cancelReason: String,
    val cancelReasonText: String?,
)
