/*
 * Adapts the remote cell and cell-meeting data sources to the domain repository contract. Each
 * operation runs inside safeApiCall and calls exactly one data-source method. Outgoing requests
 * are built from domain entities by the reverse mappers, and most responses pass through an
 * injected mapper before being wrapped in Result.Success. The two membership posts go further:
 * they map the returned cell and search its participants or visitors for the new membership by
 * resource URI. The class holds no state beyond its injected collaborators, so the order of calls
 * does not matter.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.data.state.PagedList
import br.com.velrerix.common.model.Result
import br.com.velrerix.format.DateUtils2
import br.com.velrerix.mapper.ListMapper
import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.data_sources.cell.CellMeetingRemoteDataSource
import br.com.velrerix.data.data_sources.cell.CellRemoteDataSource
import br.com.velrerix.data.network.model.cell.CellMaterialResponse
import br.com.velrerix.data.network.model.cell.CellMeetingCanceledRequest
import br.com.velrerix.data.network.model.cell.CellMeetingReportedRequest
import br.com.velrerix.data.network.model.cell.CellMeetingResponse
import br.com.velrerix.data.network.model.cell.CellMembershipExistentPageRequest
import br.com.velrerix.data.network.model.cell.CellMembershipNewPageRequest
import br.com.velrerix.data.network.model.cell.CellMembershipRequest
import br.com.velrerix.data.network.model.cell.CellResponse
import br.com.velrerix.data.network.model.cell.SearchMemberCellMembershipResponse
import br.com.velrerix.data.network.util.safeApiCall
import br.com.velrerix.domain.model.cell.Cell
import br.com.velrerix.domain.model.cell.CellMaterial
import br.com.velrerix.domain.model.cell.CellMeeting
import br.com.velrerix.domain.model.cell.CellMeetingCanceled
import br.com.velrerix.domain.model.cell.CellMeetingReported
import br.com.velrerix.domain.model.cell.CellMember
import br.com.velrerix.domain.model.cell.CellMembership
import br.com.velrerix.domain.model.cell.SearchMemberCellMembership
import br.com.velrerix.domain.repository.CellManagementRepository
import br.com.velrerix.mapper.paging.PagedListResponseMapper
import java.util.Calendar

/**
 * Mappers are injected one per direction and shape. A plain Mapper handles single items, a
 * ListMapper handles plain lists, and a PagedListResponseMapper handles paged responses, so each
 * method uses the mapper that matches what its data source returns.
 */
class CellManagementRepositoryImpl(
    private val cellRemoteDataSource: CellRemoteDataSource,
    private val cellMeetingRemoteDataSource: CellMeetingRemoteDataSource,
    private val cellResponseToEntityMapper: Mapper<CellResponse, Cell>,
    private val cellResponseListToEntityMapper: ListMapper<CellResponse, Cell>,
    private val cellMeetingResponseToEntityMapper: Mapper<CellMeetingResponse, CellMeeting>,
    private val cellMeetingPagedListResponseToEntityMapper: PagedListResponseMapper<CellMeetingResponse, CellMeeting>,
    private val cellMaterialResponseToEntityMapper: Mapper<CellMaterialResponse, CellMaterial>,
    private val cellMaterialPagedListResponseToEntityMapper: PagedListResponseMapper<CellMaterialResponse, CellMaterial>,
    private val cellMeetingCanceledEntityToRequestMapper: Mapper<CellMeetingCanceled, CellMeetingCanceledRequest>,
    private val cellMeetingReportedEntityToRequestMapper: Mapper<CellMeetingReported, CellMeetingReportedRequest>,
    private val cellMembershipToCellMembershipRequestMapper: Mapper<CellMembership, CellMembershipRequest>,
    private val searchMemberCellMembershipPagedListResponseToEntity: PagedListResponseMapper<SearchMemberCellMembershipResponse, SearchMemberCellMembership>
) : CellManagementRepository {
    /**
     * Fetches one meeting by id and returns it mapped into the domain model.
     */
    override suspend fun getCellMeeting(cellMeetingId: Int): Result<CellMeeting> = safeApiCall {
        Result.Success(
            cellMeetingRemoteDataSource.getCellMeeting(cellMeetingId).let(
                cellMeetingResponseToEntityMapper::map
            )
        )
    }

    /**
     * Adds a new person to a cell. The domain membership is mapped to a request and then wrapped,
     * together with the cell and status strings, in a new-page request.
     */
    override suspend fun postMeetingMembership(
        cell: String,
        status: String,
        membership: CellMembership
    ): Result<CellMember> = safeApiCall {
        val statusResponse = cellRemoteDataSource.postCellMembership(
            CellMembershipNewPageRequest(
                cell,
                membership.let(cellMembershipToCellMembershipRequestMapper::map),
                status
            )
        )

        val cellResult = statusResponse.cell.let(cellResponseToEntityMapper::map)
        val newMemberUri = statusResponse.resourceUri
        // Only the exact string "participant" selects the participants list. Any other status,
        // including an unexpected one, searches the visitors list.
        val isParticipant = statusResponse.status == "participant"

        val member = if (isParticipant) {
            // Matching compares each membershipUri with the response's resourceUri. For example,
            // resourceUri "/m/7" with status "participant" returns the participant whose
            // membershipUri is "/m/7".
            cellResult.participants.find { member -> member.membershipUri == newMemberUri }
        } else {
            cellResult.visitors.find { member -> member.membershipUri == newMemberUri }
        }

        // When no entry in the chosen list matches, the result is a GENERIC error instead of a
        // success, even though the post returned a response.
        member?.run { Result.Success(this) } ?: Result.Error(Result.Error.Type.GENERIC)
    }

    /**
     * Follows the same flow as the overload above, but links an existing member given as a string
     * instead of mapping a new membership.
     */
    override suspend fun postMeetingMembership(
        cell: String,
        status: String,
        member: String
    ): Result<CellMember> = safeApiCall {
        val statusResponse = cellRemoteDataSource.postCellMembership(
            CellMembershipExistentPageRequest(
                cell,
                member,
                status
            )
        )

        val cellResult = statusResponse.cell.let(cellResponseToEntityMapper::map)
        val newMemberUri = statusResponse.resourceUri
        val isParticipant = statusResponse.status == "participant"

        val newMember = if (isParticipant) {
            cellResult.participants.find { member -> member.membershipUri == newMemberUri }
        } else {
            cellResult.visitors.find { member -> member.membershipUri == newMemberUri }
        }

        newMember?.run { Result.Success(this) } ?: Result.Error(Result.Error.Type.GENERIC)
    }

    override suspend fun patchCellMeetingReport(
        cellMeetingId: Int,
        cellMeetingReported: CellMeetingReported
    ): Result<CellMeeting> = safeApiCall {
        // Sends the report mapped to a request and returns the updated meeting that the response
        // maps to.
        Result.Success(
            cellMeetingRemoteDataSource.updateCellMeeting(
                cellMeetingId,
                cellMeetingReported.let(cellMeetingReportedEntityToRequestMapper::map)
            ).let(cellMeetingResponseToEntityMapper::map)
        )
    }

    override suspend fun deleteCellMembership(cellMembershipId: Int): Result<Unit> = safeApiCall {
        // A null return from the delete is replaced by Unit, so the Success never wraps null.
        Result.Success(cellRemoteDataSource.deleteCellMembership(cellMembershipId) ?: Unit)
    }

    override suspend fun getCellMeetingList(
        cellId: Long,
        limit: Int,
        offset: Int,
        orderBy: String,
        date: String?,
        isReported: Boolean?,
        canceled: Boolean?,
        meetingType: CellManagementRepository.MeetingType
    ): Result<PagedList<CellMeeting>> = safeApiCall {
        // Each meeting type requires its own filters to be present
        when (meetingType) {
            CellManagementRepository.MeetingType.ALL -> {
                // ALL requires only a date. A missing date throws here, before any request is
                // sent.
                date ?: throw Throwable()
            }

            CellManagementRepository.MeetingType.PENDING -> {
                // PENDING requires date, isReported and canceled to all be non-null.
                date ?: throw Throwable()
                isReported ?: throw Throwable()
                canceled ?: throw Throwable()
            }

            CellManagementRepository.MeetingType.FILLED -> {
                // FILLED requires both flags but allows a null date, which is passed to the data
                // source unchanged.
                isReported ?: throw Throwable()
                canceled ?: throw Throwable()
            }
        }

        // The nullable filters are forwarded as given. The checks above only decide whether the
        // call proceeds.
        val apiResult = cellMeetingRemoteDataSource.getCellMeetingList(
            cellId,
            limit,
            offset,
            orderBy,
            date,
            isReported,
            canceled
        )

        Result.Success(apiResult.let(cellMeetingPagedListResponseToEntityMapper::map))
    }

    override suspend fun getCellMaterialList(
        cellId: Long,
        date: Calendar,
        offset: Long,
        materialType: CellManagementRepository.MaterialType
    ): Result<PagedList<CellMaterial>> = safeApiCall {
        val materialTypeString = when (materialType) {
            // Only NEXT maps to "next_pub". Every other MaterialType value falls through to
            // "previous_pub".
            CellManagementRepository.MaterialType.NEXT -> "next_pub"
            else -> "previous_pub"
        }

        val materialsList = cellRemoteDataSource.getCellMaterialList(
            cellId,
            mapOf(materialTypeString to date.let { DateUtils2.format(date, "yyyy-MM-dd") }),
            offset
        )
        return@safeApiCall Result.Success(materialsList.let(cellMaterialPagedListResponseToEntityMapper::map))
    }

    override suspend fun patchMeetingCancel(
        cellMeetingId: Int,
        cellMeetingCanceled: CellMeetingCanceled
    ): Result<Unit> = safeApiCall {
        // The status update's return value is wrapped directly, without passing through any
        // response mapper.
        return@safeApiCall Result.Success(
            cellMeetingRemoteDataSource.updateCellMeetingStatus(
                cellMeetingId,
                cellMeetingCanceled.let(cellMeetingCanceledEntityToRequestMapper::map)
            )
        )
    }

    override suspend fun getCell(cellId: Int): Result<Cell> = safeApiCall {
        // Fetches one cell by id and maps it with the same mapper the membership posts use.
        return@safeApiCall Result.Success(cellRemoteDataSource.getCell(cellId).let(cellResponseToEntityMapper::map))
    }

    override suspend fun getCellList(): Result<List<Cell>> = safeApiCall {
        return@safeApiCall Result.Success(
            cellRemoteDataSource.getCellList().objects.let(
                cellResponseListToEntityMapper::map
            )
        )
    }

    override suspend fun getCellMaterial(resourceUri: String): Result<CellMaterial> = safeApiCall {
        val apiResult =
            cellRemoteDataSource.getCellMaterial(resourceUri).let(cellMaterialResponseToEntityMapper::map)
        // Material fetched by its own URI is marked isCurrent on the mapped entity. This
        // overwrites whatever value the mapper produced for that flag.
        apiResult.isCurrent = true
        return@safeApiCall Result.Success(apiResult)
    }

    override suspend fun getCellMemberProfiles(
        orderBy: String,
        fields: String,
        search: String?,
        limit: Long,
        offset: Long
    ): Result<PagedList<SearchMemberCellMembership>> = safeApiCall {
        // All search parameters pass through unchanged, including a null search, and the paged
        // response is mapped into a PagedList of domain entries.
        return@safeApiCall Result.Success(
            cellRemoteDataSource.getCellMemberProfiles(
                orderBy,
                fields,
                search,
                limit,
                offset
            ).let(searchMemberCellMembershipPagedListResponseToEntity::map)
        )
    }
}
