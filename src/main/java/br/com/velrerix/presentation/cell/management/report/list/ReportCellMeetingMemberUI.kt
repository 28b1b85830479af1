/*
 * Holds one attendee's id, name and photo as a Parcelable value via Parcelize.
 */
package br.com.velrerix.presentation.cell.management.report.list

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ReportCellMeetingMemberUI(
    val memberId: Long,
    val name: String,
    val photo: String
) : Parcelable
