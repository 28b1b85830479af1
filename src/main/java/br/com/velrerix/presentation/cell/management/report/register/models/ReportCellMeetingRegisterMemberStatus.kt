/*
 * Lists the two statuses a member can hold in the meeting register. Each one carries a stored
 * label, a readable label, and string resources for a toolbar title and a confirm button. It
 * parcels itself by constant name, and CREATOR rebuilds it with valueOf.
 */
package br.com.velrerix.presentation.cell.management.report.register.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import br.com.velrerix.pibmontenegro.R

enum class ReportCellMeetingRegisterMemberStatus(
    val realName: String,
    val translatedName: String,
    @StringRes val toolbar_title: Int,
    @StringRes val confirm_button_text: Int
) : Parcelable {
    PARTICIPANT(
        "participant",
        "Participante",
        R.string.report_cell_meeting_register_add_member_toolbar_title_participant,
        R.string.report_cell_meeting_register_add_member_add_button_participant
    ),
    VISITOR(
        "visitor",
        "Visitante",
        R.string.report_cell_meeting_register_add_member_toolbar_title_visitor,
        R.string.report_cell_meeting_register_add_member_add_button_visitor
    );

    override fun describeContents(): Int = 0

    /**
     * Inflate the class into an available Parcel instance.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // Writes the constant name, such as "VISITOR", not realName, because createFromParcel
        // resolves it with valueOf.
        parcel.writeString(this.name)
    }

    class MemberStatusCreator : Parcelable.Creator<ReportCellMeetingRegisterMemberStatus> {
        override fun createFromParcel(parcel: Parcel): ReportCellMeetingRegisterMemberStatus {
            // A null string fails on !!, and a string that is not a constant name makes valueOf
            // throw.
            return ReportCellMeetingRegisterMemberStatus.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReportCellMeetingRegisterMemberStatus?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Method used to recreate instance of [ReportCellMeetingRegisterMemberStatus].
         */
        @Suppress("unused")
        @JvmField
        val CREATOR = MemberStatusCreator()
    }
}
