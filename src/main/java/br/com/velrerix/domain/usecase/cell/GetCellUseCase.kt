/*
 * Fetches a single cell by integer id, delegating to the repository and returning its Result
 * without change.
 */
package br.com.velrerix.domain.usecase.cell

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.cell.Cell
import br.com.velrerix.domain.repository.CellManagementRepository

class GetCellUseCase(private val repository: CellManagementRepository) {

    suspend fun execute(cellId: Int): Result<Cell> {
        return repository.getCell(cellId)
    }
}
