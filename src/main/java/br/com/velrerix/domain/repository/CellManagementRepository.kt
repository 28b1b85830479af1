/*
 * Declares the suspend operations on cells and their meetings, materials and memberships, each
 * returning its outcome inside a Result. The list queries return PagedList pages selected by limit
 * and offset values, and the two nested enums choose which meetings or materials a list query
 * covers.
 */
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

    /**
     * Passed to getCellMeetingList, alongside that method's nullable filters.
     */
    enum class MeetingType {
        ALL,
        PENDING,
        FILLED
    }

    /**
     * Passed to getCellMaterialList, together with a date and an offset.
     */
    enum class MaterialType {
        NEXT,
        PREVIOUS
    }

    /**
     * Takes an Int id, while the list methods take cellId as a Long.
     */
    suspend fun getCell(cellId: Int) : Result<Cell>

    suspend fun getCellList() : Result<List<Cell>>

    suspend fun patchMeetingCancel(cellMeetingId: Int, cellMeetingCanceled: CellMeetingCanceled) : Result<Unit>

    suspend fun getCellMaterialList(cellId: Long, date: Calendar, offset: Long, materialType: MaterialType) : Result<PagedList<CellMaterial>>

    suspend fun getCellMaterial(resourceUri: String) : Result<CellMaterial>

    suspend fun deleteCellMembership(cellMembershipId: Int) : Result<Unit>

    suspend fun patchCellMeetingReport(cellMeetingId: Int, cellMeetingReported: CellMeetingReported) : Result<CellMeeting>

    suspend fun getCellMeeting(cellMeetingId: Int) : Result<CellMeeting>

    /**
     * Here date is a String, while getCellMaterialList takes a Calendar; date, isReported and
     * canceled may be null, but meetingType must be given.
     */
    suspend fun getCellMeetingList(
        cellId: Long,
        limit: Int,
        offset: Int,
        orderBy: String,
        date: String?,
        isReported: Boolean?,
        canceled: Boolean?,
        meetingType: MeetingType
    ) : Result<PagedList<CellMeeting>>

    suspend fun getCellMemberProfiles(orderBy: String, fields: String, search: String?, limit: Long, offset: Long): Result<PagedList<SearchMemberCellMembership>>

    /**
     * Overloaded by the next method: this one takes a full CellMembership and the other only a
     * member string, and both return a CellMember.
     */
    suspend fun postMeetingMembership(cell: String, status: String, membership: CellMembership): Result<CellMember>

    suspend fun postMeetingMembership(cell: String, status: String, member: String): Result<CellMember>
}
