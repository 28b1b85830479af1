/*
 * Copies fullName, email, cellphone, photo and resourceUri from a member-search response into a
 * SearchMemberCellMembership, field for field in constructor order, with no defaults or
 * conversion.
 */
package br.com.velrerix.mapper.cell

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.cell.SearchMemberCellMembershipResponse
import br.com.velrerix.domain.model.cell.SearchMemberCellMembership

class CellMembershipInfoMapper :
    Mapper<SearchMemberCellMembershipResponse, SearchMemberCellMembership> {

    override fun map(input: SearchMemberCellMembershipResponse): SearchMemberCellMembership {
        return SearchMemberCellMembership(
            input.fullName,
            input.email,
            input.cellphone,
            input.photo,
            input.resourceUri
        )
    }
}
