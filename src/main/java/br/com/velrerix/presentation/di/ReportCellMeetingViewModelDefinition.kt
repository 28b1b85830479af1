/*
 * Koin definition for the meeting list view model: the cell id, the cell name and an Int come from
 * the caller's parameters, and the Application and the three list use cases
 * (GetCellMeetingsThisMonthUseCase, GetPendingCellMeetingsUseCase, GetFilledCellMeetingsUseCase)
 * come from the scope.
 */
package br.com.velrerix.presentation.di

import android.app.Application
import br.com.velrerix.domain.usecase.cell.GetCellMeetingsThisMonthUseCase
import br.com.velrerix.domain.usecase.cell.GetFilledCellMeetingsUseCase
import br.com.velrerix.domain.usecase.cell.GetPendingCellMeetingsUseCase
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReportCellMeetingViewModelDefinition : (Scope, DefinitionParameters) -> ReportCellMeetingViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReportCellMeetingViewModel {
        // Values are taken by position, so the caller must pass Long, String, Int in this order;
        // the third, named hostUserId here, is passed as selectedCategoryIndex.
        val (cellId: Long, cellName: String, hostUserId: Int) = parameters
        return ReportCellMeetingViewModel(
            application = scope.get<Application>(),
            cellId = cellId,
            mCellName = cellName,
            selectedCategoryIndex = hostUserId,
            viewCellMeetingAllListUseCase = scope.get<GetCellMeetingsThisMonthUseCase>(),
            viewCellMeetingPendingListUseCase = scope.get<GetPendingCellMeetingsUseCase>(),
            viewCellMeetingFilledListUseCase = scope.get<GetFilledCellMeetingsUseCase>(),
        )
    }
}
