/*
 * A Koin definition for the cell material list view model. It resolves the material use cases for
 * the current, next and previous pages, plus the nomenclature group use case and the Application.
 */
package br.com.velrerix.presentation.di

import android.app.Application
import br.com.velrerix.mapper.MappedListMapper
import br.com.velrerix.nomenclature.usecase.GetNomenclatureGroup
import br.com.velrerix.domain.usecase.cell.GetCellMaterialUseCase
import br.com.velrerix.domain.usecase.cell.GetNextCellMaterialUseCase
import br.com.velrerix.domain.usecase.cell.GetPreviousCellMaterialUseCase
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellViewModel
import br.com.velrerix.mapper.cell2.MaterialCellUiMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MaterialCellViewModelDefinition : (Scope, DefinitionParameters) -> MaterialCellViewModel {
    /**
     * Only the list mapper is built here: MaterialCellUiMapper on the app resources, wrapped in
     * MappedListMapper. Named arguments keep the three similar material use cases from being
     * swapped.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MaterialCellViewModel =
        MaterialCellViewModel(
            viewCellMaterialUseCase = scope.get<GetCellMaterialUseCase>(),
            viewCellMaterialNextListUseCase = scope.get<GetNextCellMaterialUseCase>(),
            viewCellMaterialPreviousListUseCase = scope.get<GetPreviousCellMaterialUseCase>(),
            toCellMaterialsUIMapper = MappedListMapper(mapper = MaterialCellUiMapper(scope.androidContext().resources)),
            listNomenclaturesUseCase = scope.get<GetNomenclatureGroup>(),
            application = scope.get<Application>(),
        )
}
