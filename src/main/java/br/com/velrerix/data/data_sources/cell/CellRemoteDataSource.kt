/*
 * Declares the suspending remote calls for cells: searching member profiles, listing and fetching
 * cells, creating and deleting memberships, and reading cell materials. Each call returns a parsed
 * response model, or nothing for deletion.
 */
package br.com.velrerix.data.data_sources.cell

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.cell.CellMaterialResponse
import br.com.velrerix.data.network.model.cell.CellMembershipExistentPageRequest
import br.com.velrerix.data.network.model.cell.CellMembershipNewPageRequest
import br.com.velrerix.data.network.model.cell.CellResponse
import br.com.velrerix.data.network.model.cell.CellStatusResponse
import br.com.velrerix.data.network.model.cell.SearchMemberCellMembershipResponse

interface CellRemoteDataSource {
    /**
     * limit and offset select one page of member profiles, and search is nullable.
     */
    suspend fun getCellMemberProfiles(
        orderBy: String,
        fields: String,
        search: String?,
        limit: Long,
        offset: Long,
    ): PagedListResponse<SearchMemberCellMembershipResponse>

    suspend fun getCellList(): PagedListResponse<CellResponse>
    suspend fun getCell(cellId: Int): CellResponse

    /**
     * Kotlin picks one of the two overloads at compile time from the static type of the request;
     * both return the resulting status.
     */
    suspend fun postCellMembership(request: CellMembershipNewPageRequest): CellStatusResponse
    suspend fun postCellMembership(request: CellMembershipExistentPageRequest): CellStatusResponse
    suspend fun deleteCellMembership(membershipId: Int)

    /**
     * Takes a cell id, a map of extra string parameters and a cursor, and returns one page of
     * materials.
     */
    suspend fun getCellMaterialList(
        id: Long,
        params: Map<String, String>,
        cursor: Long,
    ): PagedListResponse<CellMaterialResponse>

    suspend fun getCellMaterial(materialId: String): CellMaterialResponse
}
