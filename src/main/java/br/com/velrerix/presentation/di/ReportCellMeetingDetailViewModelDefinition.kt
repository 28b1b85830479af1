/*
 * A Koin definition for the meeting report detail view model. Its only input is the meeting passed
 * as a definition parameter, and nothing is resolved from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.cell.management.report.detail.ReportCellMeetingDetailViewModel
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReportCellMeetingDetailViewModelDefinition : (Scope, DefinitionParameters) -> ReportCellMeetingDetailViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReportCellMeetingDetailViewModel {
        // The caller must pass the meeting's ReportCellMeetingUI as the first parameter.
        val (ui: ReportCellMeetingUI) = parameters
        return ReportCellMeetingDetailViewModel(reportCellMeetingUI = ui)
    }
}
