/*
 * Gson model of a cell returned by the API, with its meeting ids, pending report count, current
 * material and four member lists; because it is Serializable, every nested CellMemberResponse must
 * also be Serializable for it to be passed whole.
 */
package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CellResponse(

    @field:SerializedName("id")
    val id: Long,

    @field:SerializedName("name")
    val name: String,

    @field:SerializedName("image")
    val image: String?,

    @field:SerializedName("num_pending_reports")
    val pendingReports: Int = 0,

    @field:SerializedName("current_meeting_id")
    val currentMeetingId: Int?,

    @field:SerializedName("next_meeting_id")
    val nextMeetingId: Int,

    @field:SerializedName("current_material")
    val currentMaterialResourceUri: String?,

    @field:SerializedName("auxiliaries")
    val auxiliaries: List<CellMemberResponse> = emptyList(),

    @field:SerializedName("leaders")
    val leaders: List<CellMemberResponse> = emptyList(),

    @field:SerializedName("participants")
    val participants: List<CellMemberResponse>? = emptyList(),

    @field:SerializedName("visitors")
    val visitors: List<CellMemberResponse>? = emptyList()

) : Serializable
