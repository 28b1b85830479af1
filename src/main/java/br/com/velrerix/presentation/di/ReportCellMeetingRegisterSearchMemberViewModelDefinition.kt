/*
 * Koin definition that builds the search-member view model: it takes a
 * ReportCellMeetingRegisterMemberStatus and then a ReportCellMeetingUI from the caller's
 * parameters, in that order, and resolves the two remaining constructor arguments from the scope
 * by their declared types.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReportCellMeetingRegisterSearchMemberViewModelDefinition : (Scope, DefinitionParameters) -> ReportCellMeetingRegisterSearchMemberViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReportCellMeetingRegisterSearchMemberViewModel {
        val (status: ReportCellMeetingRegisterMemberStatus, ui: ReportCellMeetingUI) = parameters
        return ReportCellMeetingRegisterSearchMemberViewModel(status, ui, scope.get(), scope.get())
    }
}
