/*
 * Holds a meeting's material details as a Parcelable value, with parceling code generated by
 * Parcelize.
 */
package br.com.velrerix.presentation.cell.management.report.list

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ReportCellMeetingMaterialUI(
    val name: String,
    val url: String,
    val theme: String,
    val resourceUri: String
) : Parcelable
