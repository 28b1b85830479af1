/*
 * A Koin definition for the cell material detail view model. It takes the material and two strings
 * from the caller and resolves the material use case, the nomenclature group use case and the
 * Application from the scope.
 */
package br.com.velrerix.presentation.di

import android.app.Application
import br.com.velrerix.nomenclature.usecase.GetNomenclatureGroup
import br.com.velrerix.domain.usecase.cell.GetCellMaterialUseCase
import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailViewModel
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellUI
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MaterialCellDetailViewModelDefinition : (Scope, DefinitionParameters) -> MaterialCellDetailViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MaterialCellDetailViewModel {
        // The parameters are positional. The first may be null and is the MaterialCellUI. The
        // second, desc, goes to materialCellResourceUri, and the third, uri, goes to cellName.
        // Callers must pass them in this order, or the two strings end up in each other's place.
        val (ui: MaterialCellUI?, desc: String, uri: String) = parameters
        return MaterialCellDetailViewModel(
            ui = ui,
            materialCellResourceUri = desc,
            cellName = uri,
            viewMaterialCellMaterialUseCase = scope.get<GetCellMaterialUseCase>(),
            listNomenclaturesUseCase = scope.get<GetNomenclatureGroup>(),
            application = scope.get<Application>(),
        )
    }
}
