/*
 * Converts a CellMemberResponse into a domain CellMember: a null membershipId becomes 0, a null
 * membershipUri becomes an empty string, a null acceptedJesus becomes false, and the other fields
 * are copied unchanged.
 */
package br.com.velrerix.mapper.cell

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.cell.CellMemberResponse
import br.com.velrerix.domain.model.cell.CellMember

class CellMemberMapper : Mapper<CellMemberResponse, CellMember> {
    override fun map(input: CellMemberResponse): CellMember =
        CellMember(
            input.id,
            input.membershipId ?: 0,
            input.name,
            input.cellphone,
            input.email,
            input.photo,
            input.hasWhatsApp,
            input.resourceUri,
            input.membershipUri.orEmpty(),
            input.acceptedJesus ?: false
        )
}
