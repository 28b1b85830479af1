/*
 * Gson request body reporting a cell meeting that took place: who was present, who accepted Jesus,
 * and a free-text observation.
 */
package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName

data class CellMeetingReportedRequest(
    @field:SerializedName("is_reported")
    val isReported: Boolean,
    @field:SerializedName("presence_list")
    val presenceList: List<String>,
    @field:SerializedName("accepted_jesus")
    val acceptedJesusList: List<String>,
    @field:SerializedName("observation")
    val observation: String
)
