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

internal object ViewModelModuleViewModelModulesClosure1x15 : (Scope, DefinitionParameters) -> ReportCellMeetingRegisterViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReportCellMeetingRegisterViewModel {
        val (ui: ReportCellMeetingUI, hostId: Int) = parameters
        return ReportCellMeetingRegisterViewModel(
            meeting = ui,
            hostId = hostId,
            getCell = scope.get<GetCellUseCase>(),
            updateCellMembers = scope.get<UpdateCellMembersUseCase>(),
            getCellMeeting = scope.get<GetCellMeetingUseCase>(),
            deleteCellMembership = scope.get<DeleteCellMembershipUseCase>(),
            application = scope.get<Application>(),
        )
    }
}
