/*
 * Turns a domain CellMeetingCanceled into a CellMeetingCanceledRequest, copying its reported flag,
 * canceled flag, cancelReason and cancelReasonText in that constructor order.
 */
package br.com.velrerix.mapper.cell

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.cell.CellMeetingCanceledRequest
import br.com.velrerix.domain.model.cell.CellMeetingCanceled

class CellMaterialDomainToResponseMapper : Mapper<CellMeetingCanceled, CellMeetingCanceledRequest> {

    override fun map(input: CellMeetingCanceled): CellMeetingCanceledRequest {
        return CellMeetingCanceledRequest(
            input.isReported,
            input.isCanceled,
            input.cancelReason,
            input.cancelReasonText
        )
    }
}
