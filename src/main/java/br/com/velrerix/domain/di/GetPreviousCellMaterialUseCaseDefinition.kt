/*
 * Koin definition function that builds a new GetPreviousCellMaterialUseCase on each invoke, using
 * the CellManagementRepository resolved from the given scope. The definition parameters are not
 * read.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.repository.CellManagementRepository
import br.com.velrerix.domain.usecase.cell.GetPreviousCellMaterialUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetPreviousCellMaterialUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetPreviousCellMaterialUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GetPreviousCellMaterialUseCase {
        return GetPreviousCellMaterialUseCase(scope.get<CellManagementRepository>())
    }
}
