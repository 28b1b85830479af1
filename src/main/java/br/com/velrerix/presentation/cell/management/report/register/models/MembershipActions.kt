/*
 * Callbacks raised from a member row with the member and its adapter position.
 */
package br.com.velrerix.presentation.cell.management.report.register.models

interface MembershipActions {
    fun onRemove(member: ReportCellMeetingRegisterCellMemberUI, position: Int)
    fun onAcceptJesus(member: ReportCellMeetingRegisterCellMemberUI, position: Int)
}
