/*
 * Builds a domain Cell from a network CellResponse. Scalar fields are copied as they are, and the
 * four member lists (auxiliaries, leaders, participants, visitors) each pass through the one
 * injected nullable list mapper.
 */
package br.com.velrerix.mapper.cell

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.mapper.NullableListMapper
import br.com.velrerix.data.network.model.cell.CellMemberResponse
import br.com.velrerix.data.network.model.cell.CellResponse
import br.com.velrerix.domain.model.cell.Cell
import br.com.velrerix.domain.model.cell.CellMember

class CellMapper(
    private val cellMembersMapper: NullableListMapper<CellMemberResponse, CellMember>
) : Mapper<CellResponse, Cell> {

    /**
     * The nullable list mapper's return type is non-null, so Cell always gets a list for each
     * member group, whatever the response holds.
     */
    override fun map(input: CellResponse): Cell {
        return Cell(
            input.id,
            input.name,
            input.image,
            input.pendingReports,
            input.currentMeetingId,
            input.nextMeetingId,
            input.currentMaterialResourceUri,
            cellMembersMapper.map(input.auxiliaries),
            cellMembersMapper.map(input.leaders),
            cellMembersMapper.map(input.participants),
            cellMembersMapper.map(input.visitors)
        )
    }
}
