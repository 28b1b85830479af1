/*
 * Wraps the view model's removeFromAcceptedJesus as a plain function value. Code that expects a
 * member callback can then pass each member straight to the shared report view model.
 */
package br.com.velrerix.presentation.cell.management.report.register.observations

import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI

internal class RemoveFromAcceptedJesusFunction(private val model: ReportCellMeetingRegisterViewModel) :
    (ReportCellMeetingRegisterCellMemberUI) -> Unit {
    override fun invoke(p1: ReportCellMeetingRegisterCellMemberUI) {
        model.removeFromAcceptedJesus(p1)
    }
}
