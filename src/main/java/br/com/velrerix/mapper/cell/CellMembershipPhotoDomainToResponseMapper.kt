/*
 * Copies a domain photo's name, file and contentType into a CellMembershipPhotoRequest in that
 * order; its type matches the photo mapper that CellMembershipMapper takes.
 */
package br.com.velrerix.mapper.cell

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.cell.CellMembershipPhotoRequest
import br.com.velrerix.domain.model.cell.CellMembershipPhoto

class CellMembershipPhotoDomainToResponseMapper :
    Mapper<CellMembershipPhoto, CellMembershipPhotoRequest> {
    override fun map(input: CellMembershipPhoto): CellMembershipPhotoRequest {
        return CellMembershipPhotoRequest(input.name, input.file, input.contentType)
    }
}
