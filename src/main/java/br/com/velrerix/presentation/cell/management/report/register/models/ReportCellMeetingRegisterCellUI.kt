package br.com.velrerix.presentation.cell.management.report.register.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import br.com.velrerix.domain.model.cell.Cell

/***
 * View data representation of [Cell].
 *
 * @param entity Cell entity data to be render.
 * @param participants Cell members with participant status.
 * @param visitors Cell members with visitor status.
 * @param observation Observation from the user in the cell meeting register.
 */
class ReportCellMeetingRegisterCellUI(
    entity: Cell,
    private val participants: MutableLiveData<MutableList<ReportCellMeetingRegisterCellMemberUI>>,
    private val visitors: MutableLiveData<MutableList<ReportCellMeetingRegisterCellMemberUI>>,
    var observation: String
) {

    val participantsLiveData: MutableLiveData<MutableList<ReportCellMeetingRegisterCellMemberUI>>
        get() = participants

    val visitorsLiveData: MutableLiveData<MutableList<ReportCellMeetingRegisterCellMemberUI>>
        get() = visitors

    val acceptedJesusMembers: LiveData<List<ReportCellMeetingRegisterCellMemberUI>> =
        Transformations.map(visitors) { it -> it.filter { it.isJesusAccepted } }

    val acceptedMembers: List<ReportCellMeetingRegisterCellMemberUI>
        get() {
            val members =
                (participants.value?.filter { it.isJesusAccepted }?.toMutableList() ?: mutableListOf())

            members.addAll(visitors.value!!.filter { it.isJesusAccepted })

            return members.toList()
        }

    val changedMembers: List<ReportCellMeetingRegisterCellMemberUI>
        get() {
            val members = participants.value?.filter { it.isSelected }?.toMutableList() ?: mutableListOf()

            members.addAll(visitors.value!!.filter { it.isSelected })

            return members.toList()
        }
}
