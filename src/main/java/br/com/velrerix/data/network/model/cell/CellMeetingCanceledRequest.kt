/*
 * Gson request body that marks a cell meeting as canceled, with a reason code and optional reason
 * text that default Gson settings omit when null.
 */
package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName

data class CellMeetingCanceledRequest(
    @field:SerializedName("is_reported")
    val isReported: Boolean,
    @field:SerializedName("canceled")
    val canceled: Boolean,
    @field:SerializedName("cancel_reason")
    val cancelReason: String,
    @field:SerializedName("cancel_reason_text")
    val cancelReasonText: String?
)
