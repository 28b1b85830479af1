/*
 * Builds a CellMeetingReportedRequest from a domain CellMeetingReported, passing isReported,
 * presenceList, acceptedJesusList and observation straight through in that order with no
 * conversion.
 */
package br.com.velrerix.mapper.cell

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.cell.CellMeetingReportedRequest
import br.com.velrerix.domain.model.cell.CellMeetingReported

class CellMeetingMaterialDomainToResponseMapper :
    Mapper<CellMeetingReported, CellMeetingReportedRequest> {

    override fun map(input: CellMeetingReported): CellMeetingReportedRequest {
        return CellMeetingReportedRequest(
            input.isReported,
            input.presenceList,
            input.acceptedJesusList,
            input.observation
        )
    }
}
