/*
 * Implements the cell remote calls by passing each argument straight to CellService and unwrapping
 * the Retrofit Response. Every method throws HttpException for a non-2xx status. getCellList,
 * getCellMaterialList and getCellMaterial also throw it when a successful response has no body.
 * Callers get either the parsed body or an exception, never the raw Response.
 */
package br.com.velrerix.data.data_sources.cell

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.cell.CellMaterialResponse
import br.com.velrerix.data.network.model.cell.CellMembershipExistentPageRequest
import br.com.velrerix.data.network.model.cell.CellMembershipNewPageRequest
import br.com.velrerix.data.network.model.cell.CellResponse
import br.com.velrerix.data.network.model.cell.CellStatusResponse
import br.com.velrerix.data.network.model.cell.SearchMemberCellMembershipResponse
import br.com.velrerix.data.network.service.CellService
import retrofit2.HttpException

/**
 * Holds only the injected service, so it keeps no state between calls and each method makes a
 * single request.
 */
internal class CellRemoteDataSourceImpl(private val cellService: CellService) :
    CellRemoteDataSource {
    override suspend fun getCellMemberProfiles(
        orderBy: String,
        fields: String,
        search: String?,
        limit: Long,
        offset: Long,
    ): PagedListResponse<SearchMemberCellMembershipResponse> {
        val response = cellService.getCellMemberProfiles(
            orderBy = orderBy,
            fields = fields,
            search = search,
            limit = limit,
            offset = offset,
        )
        // A non-2xx response becomes an HttpException, which keeps the status code and the
        // Response for the caller.
        if (!response.isSuccessful) throw HttpException(response)
        // A 2xx reply with no body fails here with a NullPointerException from !!, not with an
        // HttpException.
        return response.body()!!
    }

    override suspend fun getCellList(): PagedListResponse<CellResponse> {
        val response = cellService.getCellList()
        // Checking the body here as well means an empty 2xx reply is also reported as an
        // HttpException with its status code, so the !! below cannot throw.
        if (!response.isSuccessful || response.body() == null) throw HttpException(response)
        return response.body()!!
    }

    override suspend fun getCell(cellId: Int): CellResponse {
        val response = cellService.getCell(cellId)
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()!!
    }

    override suspend fun postCellMembership(request: CellMembershipNewPageRequest): CellStatusResponse {
        val response = cellService.postCellMembership(request)
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()!!
    }

    override suspend fun postCellMembership(request: CellMembershipExistentPageRequest): CellStatusResponse {
        val response = cellService.postCellMembership(request)
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()!!
    }

    override suspend fun deleteCellMembership(membershipId: Int) {
        val response = cellService.deleteCellMembership(membershipId)
        // Only the status is checked. Any body is ignored, and the method returns Unit on success.
        if (!response.isSuccessful) throw HttpException(response)
    }

    override suspend fun getCellMaterialList(
        id: Long,
        params: Map<String, String>,
        cursor: Long,
    ): PagedListResponse<CellMaterialResponse> {
        // Passes id, params and cursor through by position without checking them.
        val response = cellService.getCellMaterialList(id, params, cursor)
        if (!response.isSuccessful || response.body() == null) throw HttpException(response)
        return response.body()!!
    }

    override suspend fun getCellMaterial(materialId: String): CellMaterialResponse {
        val response = cellService.getCellMaterial(materialId)
        if (!response.isSuccessful || response.body() == null) throw HttpException(response)
        return response.body()!!
    }
}
