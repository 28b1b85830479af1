/*
 * A Koin definition for the add-member view model. It takes a member status and the meeting from
 * the caller and resolves the add-new-member use case from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.domain.usecase.cell.AddNewMemberToCellUseCase
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberViewModel
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReportCellMeetingRegisterAddMemberViewModelDefinition : (Scope, DefinitionParameters) -> ReportCellMeetingRegisterAddMemberViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReportCellMeetingRegisterAddMemberViewModel {
        // The parameters are positional: the first must be the
        // ReportCellMeetingRegisterMemberStatus and the second the ReportCellMeetingUI. Passing
        // them in the other order breaks the typed destructuring.
        val (
            status: ReportCellMeetingRegisterMemberStatus,
            ui: ReportCellMeetingUI,
        ) = parameters
        return ReportCellMeetingRegisterAddMemberViewModel(
            status = status,
            reportUI = ui,
            addMemberUseCase = scope.get<AddNewMemberToCellUseCase>(),
        )
    }
}
