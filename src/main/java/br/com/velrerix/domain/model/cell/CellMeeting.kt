/*
 * Records one meeting's date, report and cancel flags, location, attendees, optional material and
 * owning cell URI; the two cancel-reason strings are non-null even when isCanceled is false.
 */
package br.com.velrerix.domain.model.cell

import java.util.Calendar

data class CellMeeting(
    val id: Long,
    val date: Calendar,
    val observation: String?,
    val isReported: Boolean,
    val isCanceled: Boolean,
    val resourceUri: String,
    val formattedLocation: String,
    val participants: List<CellMember>,
    val visitors: List<CellMember>,
    val material: CellMaterialFile?,
    val cancelReasonDisplay: String,
    val cancelReasonText: String,
    val cellUri: String,
)
