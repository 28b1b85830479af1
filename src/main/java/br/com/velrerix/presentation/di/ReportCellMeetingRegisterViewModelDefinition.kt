/*
 * Koin definition for the meeting register view model: the caller supplies a nullable
 * ReportCellMeetingUI and an Int, and the four use cases and the Application come from the scope.
 */
package br.com.velrerix.presentation.di

import android.app.Application
import br.com.velrerix.domain.usecase.cell.DeleteCellMembershipUseCase
import br.com.velrerix.domain.usecase.cell.GetCellMeetingUseCase
import br.com.velrerix.domain.usecase.cell.GetCellUseCase
import br.com.velrerix.domain.usecase.cell.UpdateCellMembersUseCase
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReportCellMeetingRegisterViewModelDefinition : (Scope, DefinitionParameters) -> ReportCellMeetingRegisterViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReportCellMeetingRegisterViewModel {
        // Destructuring takes the values by position, so the caller's parametersOf must list the
        // UI first and the Int second; the Int is handed on as cellMeetingUri.
        val (ui: ReportCellMeetingUI?, hostId: Int) = parameters
        return ReportCellMeetingRegisterViewModel(
            reportCellMeetingUI = ui,
            cellMeetingUri = hostId,
            viewCellUseCase = scope.get<GetCellUseCase>(),
            reportCellMeetingUseCase = scope.get<UpdateCellMembersUseCase>(),
            viewCellMeetingUseCase = scope.get<GetCellMeetingUseCase>(),
            removeCellMembershipUseCase = scope.get<DeleteCellMembershipUseCase>(),
            application = scope.get<Application>(),
        )
    }
}
