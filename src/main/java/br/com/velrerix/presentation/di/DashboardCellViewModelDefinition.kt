/*
 * A Koin definition for the cell dashboard view model. It resolves the cell list use case, the
 * nomenclature group use case and the Application from the scope, and ignores any definition
 * parameters.
 */
package br.com.velrerix.presentation.di

import android.app.Application
import br.com.velrerix.nomenclature.usecase.GetNomenclatureGroup
import br.com.velrerix.domain.usecase.cell.GetCellListUseCase
import br.com.velrerix.presentation.cell.management.dashboard.DashboardCellViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DashboardCellViewModelDefinition : (Scope, DefinitionParameters) -> DashboardCellViewModel {
    /**
     * Named arguments tie each resolved dependency to its constructor parameter, so reordering the
     * constructor does not swap them.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DashboardCellViewModel =
        DashboardCellViewModel(
            viewLoggedUserCellListUseCase = scope.get<GetCellListUseCase>(),
            listNomenclaturesUseCase = scope.get<GetNomenclatureGroup>(),
            application = scope.get<Application>(),
        )
}
