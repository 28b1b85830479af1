/*
 * Converts a CellMeetingResponse into a domain CellMeeting. The date is parsed by
 * DateUtils2.parseCalendar, participants and visitors go through the injected list mapper, and the
 * optional material goes through the meeting-file mapper. The location, cancel reason display,
 * cancel reason text and cell fields become empty strings when null.
 */
package br.com.velrerix.mapper.cell

import br.com.velrerix.format.DateUtils2
import br.com.velrerix.mapper.ListMapper
import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.cell.CellMeetingMaterialFileResponse
import br.com.velrerix.data.network.model.cell.CellMeetingResponse
import br.com.velrerix.data.network.model.cell.CellMemberResponse
import br.com.velrerix.domain.model.cell.CellMaterialFile
import br.com.velrerix.domain.model.cell.CellMeeting
import br.com.velrerix.domain.model.cell.CellMember

class CellMeetingMapper(
    private val cellMaterialFileMapper: Mapper<CellMeetingMaterialFileResponse, CellMaterialFile>,
    private val cellMembersResponseToCellMemberMapper: ListMapper<CellMemberResponse, CellMember>
) : Mapper<CellMeetingResponse, CellMeeting> {

    /**
     * The list mapper is a plain ListMapper, so participants and visitors are already non-null
     * lists here; a null material is not mapped and stays null.
     */
    override fun map(input: CellMeetingResponse): CellMeeting {
        return CellMeeting(
            input.id,
            DateUtils2.parseCalendar(input.date),
            input.observation,
            input.isReported,
            input.canceled,
            input.resourceUri,
            input.formattedLocation.orEmpty(),
            cellMembersResponseToCellMemberMapper.map(input.participants),
            cellMembersResponseToCellMemberMapper.map(input.visitors),
            input.material?.let(cellMaterialFileMapper::map),
            input.cancelReasonDisplay.orEmpty(),
            input.cancelReasonText.orEmpty(),
            input.cell.orEmpty()
        )
    }
}
