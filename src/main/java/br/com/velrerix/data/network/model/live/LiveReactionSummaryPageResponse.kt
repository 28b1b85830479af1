/*
 * Reaction summary page: totals per name, plus an optional transmission under new_transmission.
 */
package br.com.velrerix.data.network.model.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LiveReactionSummaryPageResponse(
        @SerializedName("objects") val objects: List<LiveReactionSummaryResponse>,
        @SerializedName("new_transmission") val newTransmission: LiveTransmissionResponse?
) : Serializable
