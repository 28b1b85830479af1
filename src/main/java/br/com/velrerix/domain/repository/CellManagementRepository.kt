package br.com.velrerix.domain.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.state.PagedList
import br.com.velrerix.domain.model.cell.Cell
import br.com.velrerix.domain.model.cell.CellMaterial
import br.com.velrerix.domain.model.cell.CellMeeting
import br.com.velrerix.domain.model.cell.CellMeetingCanceled
import br.com.velrerix.domain.model.cell.CellMeetingReported
import br.com.velrerix.domain.model.cell.CellMember
import br.com.velrerix.domain.model.cell.CellMembership
import br.com.velrerix.domain.model.cell.SearchMemberCellMembership
import java.util.Calendar

interface CellManagementRepository {

    enum class MeetingType {
        ALL,
        PENDING,
        FILLED
    }

    enum class MaterialType {
        NEXT,
        PREVIOUS
    }

    suspend fun getCell(id: Int) : Result<Cell>

    suspend fun getCellList() : Result<List<Cell>>

    suspend fun updateCell(id: Int, canceled: CellMeetingCanceled) : Result<Unit>

    suspend fun getCellMaterialsByDate(cellId: Long, date: Calendar, materialId: Long, type: MaterialType) : Result<PagedList<CellMaterial>>

    suspend fun getCellMaterial(id: String) : Result<CellMaterial>

    suspend fun deleteCellMembership(id: Int) : Result<Unit>

    suspend fun updateCellMembership(id: Int, meeting: CellMeetingReported) : Result<CellMeeting>

    suspend fun getCellDetails(cellId: Int) : Result<CellMeeting>

    suspend fun getCellMeetings(
        cellId: Long,
        limit: Int,
        offset: Int,
        startDate: String,
        endDate: String?,
        isPending: Boolean?,
        isFilled: Boolean?,
        type: MeetingType
    ) : Result<PagedList<CellMeeting>>

    suspend fun getCellMemberProfiles(cellId: String, search: String, cursor: String?, limit: Long, offset: Long): Result<PagedList<SearchMemberCellMembership>>

    suspend fun addCellMember(cellId: String, code: String, membership: CellMembership): Result<CellMember>

    suspend fun joinCell(cellId: String, code: String, token: String): Result<CellMember>
}
