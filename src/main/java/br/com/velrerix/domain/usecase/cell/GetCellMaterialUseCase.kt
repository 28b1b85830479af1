/*
 * Loads the details of one cell material by its string id; the repository does the whole lookup
 * and its Result, errors included, is returned as is.
 */
package br.com.velrerix.domain.usecase.cell

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.cell.CellMaterial
import br.com.velrerix.domain.repository.CellManagementRepository

/**
 * Use case responsible for getting a CellMaterial details
 */
class GetCellMaterialUseCase(
    private val repository: CellManagementRepository
) {

    suspend fun execute(materialId: String): Result<CellMaterial> {
        return repository.getCellMaterial(materialId)
    }
}
