/*
 * Wraps a CellMember with screen state: selection, list status and a local accepted flag. From
 * these it derives the row color and the popup menu. It is Parcelable: writeToParcel stores the
 * entity, selection, status name and local flag in that order. CellMemberCreator reads them back
 * in the same order, so the two must change together.
 */
package br.com.velrerix.presentation.cell.management.report.register.models

import android.os.Parcel
import android.os.Parcelable
import br.com.velrerix.domain.model.cell.CellMember
import br.com.velrerix.pibmontenegro.R

/***
 * View data representation of [CellMember].
 *
 * @param entity Data to be render.
 * @param status List status to specify de adapter.
 */
class ReportCellMeetingRegisterCellMemberUI(
    val entity: CellMember,
    var isSelected: Boolean = false,
    val status: ReportCellMeetingRegisterMemberStatus,
    var isJesusAccepted: Boolean = false
) : Parcelable {

    /**
     * True if either the local flag or the entity's stored flag is set, e.g. isJesusAccepted false
     * with entity.acceptedJesus true still gives true.
     */
    val isAccepted: Boolean
        get() = isJesusAccepted || entity.acceptedJesus

    val colorRes: Int
        get() = when {
            // Depends only on the entity's stored flag, so setting isJesusAccepted locally does
            // not change the color.
            entity.acceptedJesus -> R.color.on_background
            else -> R.color.secondary
        }

    /**
     * Picks one of four menus from isAccepted and status; any status other than PARTICIPANT falls
     * to the visitor menus.
     */
    val menuRes: Int
        get() = when {
            isAccepted -> {
                when {
                    status == ReportCellMeetingRegisterMemberStatus.PARTICIPANT ->
                        R.menu.menu_report_cell_meeting_register_cellmembership_participant_remove
                    else -> R.menu.menu_report_cell_meeting_register_cellmembership_visitor_remove
                }
            }
            else -> {
                when {
                    status == ReportCellMeetingRegisterMemberStatus.PARTICIPANT ->
                        R.menu.menu_report_cell_meeting_register_cellmembership_participant
                    else -> R.menu.menu_report_cell_meeting_register_cellmembership_visitor
                }
            }
        }

    /**
     * Clears the accepted Jesus flag.
     */
    fun clearJesusAccepted() {
        // Only the local flag is reset; if entity.acceptedJesus is true, isAccepted stays true and
        // the remove menus remain.
        isJesusAccepted = false
    }

    override fun describeContents(): Int = 0

    /**
     * Inflate the class into an available Parcel instance.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // The entity goes first because createFromParcel reads it first through
        // CellMember.CREATOR.
        entity.writeToParcel(parcel, 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(status.name)
        // Booleans are written as 1 or 0 and read back as readInt() != 0.
        parcel.writeInt(if (isJesusAccepted) 1 else 0)
    }

    companion object {
        /**
         * Method used to recreate instance of [ReportCellMeetingRegisterCellMemberUI].
         */
        @Suppress("unused")
        @JvmField
        val CREATOR = CellMemberCreator()
    }

    /**
     * Class used to compose [ReportCellMeetingRegisterCellMemberUI] from [Parcel] instance.
     *
     * @constructor Instantiate a new [ReportCellMeetingRegisterCellMemberUI] from a generic [Parcel].
     */
    class CellMemberCreator : Parcelable.Creator<ReportCellMeetingRegisterCellMemberUI> {
        override fun createFromParcel(parcel: Parcel): ReportCellMeetingRegisterCellMemberUI {
            // Reads happen in argument order, matching the write order; a missing status string
            // throws on !!, and an unknown name throws from valueOf.
            return ReportCellMeetingRegisterCellMemberUI(
                CellMember.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                ReportCellMeetingRegisterMemberStatus.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ReportCellMeetingRegisterCellMemberUI?> = arrayOfNulls(size)
    }
}
