/*
 * A Koin definition for the meeting cancel view model. It pairs the meeting given by the caller
 * with the Context and the meeting status update use case from the scope.
 */
package br.com.velrerix.presentation.di

import android.content.Context
import br.com.velrerix.domain.usecase.cell.UpdateCellMeetingStatusUseCase
import br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelViewModel
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReportCellMeetingCancelViewModelDefinition : (Scope, DefinitionParameters) -> ReportCellMeetingCancelViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReportCellMeetingCancelViewModel {
        // The first definition parameter must be the ReportCellMeetingUI of the meeting to cancel;
        // it goes to the view model as is.
        val (ui: ReportCellMeetingUI) = parameters
        return ReportCellMeetingCancelViewModel(
            context = scope.get<Context>(),
            reportCellMeetingUI = ui,
            cancelCellMeetingUseCase = scope.get<UpdateCellMeetingStatusUseCase>(),
        )
    }
}
