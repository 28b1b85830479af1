/*
 * Fetches one cell meeting by the integer cellId it receives, delegating entirely to the
 * repository and returning its Result untouched.
 */
package br.com.velrerix.domain.usecase.cell

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.cell.CellMeeting
import br.com.velrerix.domain.repository.CellManagementRepository

class GetCellMeetingUseCase(private val cellRepository: CellManagementRepository) {
    suspend fun execute(cellId: Int): Result<CellMeeting> {
        return cellRepository.getCellMeeting(cellId)
    }
}
