/*
 * Bundles one cell meeting's display-ready data, including report and cancel state, participant
 * and visitor lists, optional material and its cell, as a Parcelable generated by Parcelize.
 */
package br.com.velrerix.presentation.cell.management.report.list

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.android.parcel.Parcelize
import java.util.Calendar

@Parcelize
data class ReportCellMeetingUI(
    val id: Long,
    val title: String,
    val realDate: Calendar,
    val meetingDay: String,
    val meetingDayOfWeek: String,
    val normalDate: String,
    val formattedDate: String,
    val isReported: Boolean,
    val isCanceled: Boolean,
    @ColorInt val colorHighlight: Int,
    val formattedLocation: String,
    val formattedDayHour: String,
    val participants: List<ReportCellMeetingMemberUI>,
    val visitors: List<ReportCellMeetingMemberUI>,
    val material: ReportCellMeetingMaterialUI?,
    val cancelReasonDisplay: String,
    val cancelReasonText: String,
    val observation: String,
    val cellId: Int,
    val cellUri: String,
    val cellName: String
) : Parcelable {

    /**
     * Puts location and day/hour on separate lines, so "Room A" and "Mon 19h" give "Room A\nMon
     * 19h".
     */
    fun getFormattedLocationDayHour(): String =
        "$formattedLocation\n$formattedDayHour"
}
