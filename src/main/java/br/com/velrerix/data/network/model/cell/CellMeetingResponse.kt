/*
 * Holds one cell meeting decoded by Gson from JSON keyed by the SerializedName strings;
 * participants and visitors reuse CellMemberResponse, and Java serialization of a meeting also
 * needs every nested type to be Serializable.
 */
package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson builds this without calling the constructor, so the Kotlin defaults never run; absent
 * booleans still read false, but absent non-null fields such as participants can come back null.
 */
data class CellMeetingResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("date") val date: String,
    @SerializedName("observation") val observation: String?,
    @SerializedName("is_reported") val isReported: Boolean = false,
    @SerializedName("canceled") val canceled: Boolean = false,
    @SerializedName("resource_uri") val resourceUri: String,
    @SerializedName("formatted_location") val formattedLocation: String?,
    @SerializedName("participants_details") val participants: List<CellMemberResponse>,
    @SerializedName("visitors_details") val visitors: List<CellMemberResponse>,
    @SerializedName("material") val material: CellMeetingMaterialFileResponse?,
    @SerializedName("cancel_reason_display") val cancelReasonDisplay: String?,
    @SerializedName("cancel_reason_text") val cancelReasonText: String?,
    @SerializedName("cell") val cell: String?,
) : Serializable
