/*
 * Requests the PREVIOUS-type material list for a cell relative to the current moment, taken from a
 * fresh Calendar on each call; materialId, which defaults to 0, is forwarded as the list offset.
 */
package br.com.velrerix.domain.usecase.cell

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.state.PagedList
import br.com.velrerix.domain.model.cell.CellMaterial
import br.com.velrerix.domain.repository.CellManagementRepository
import java.util.Calendar

class GetPreviousCellMaterialUseCase(
    private val repository: CellManagementRepository
) {
    suspend fun execute(cellId: Long, materialId: Long = 0): Result<PagedList<CellMaterial>> {
        val calendar = Calendar.getInstance()

        return repository.getCellMaterialList(
            cellId = cellId,
            date = calendar,
            offset = materialId,
            materialType = CellManagementRepository.MaterialType.PREVIOUS
        )
    }
}
