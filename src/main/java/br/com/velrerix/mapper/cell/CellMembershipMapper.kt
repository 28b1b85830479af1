/*
 * Builds a CellMembershipRequest from a domain CellMembership, copying name, email, cellphone and
 * tertiaryGroup, and mapping the optional photo through the injected photo mapper.
 */
package br.com.velrerix.mapper.cell

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.cell.CellMembershipPhotoRequest
import br.com.velrerix.data.network.model.cell.CellMembershipRequest
import br.com.velrerix.domain.model.cell.CellMembership
import br.com.velrerix.domain.model.cell.CellMembershipPhoto

class CellMembershipMapper(
    private val cellMembershipPhotoMapper: Mapper<CellMembershipPhoto, CellMembershipPhotoRequest>
) : Mapper<CellMembership, CellMembershipRequest> {

    /**
     * A null photo is sent as null; only a present photo reaches the photo mapper.
     */
    override fun map(input: CellMembership): CellMembershipRequest {
        return CellMembershipRequest(
            input.name,
            input.email,
            input.cellphone,
            input.tertiaryGroup,
            input.cellMembershipPhoto?.let(cellMembershipPhotoMapper::map)
        )
    }
}
