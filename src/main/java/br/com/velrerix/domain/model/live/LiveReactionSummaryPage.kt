/*
 * Gson fills these fields from the JSON keys objects and new_transmission; newTransmission may be
 * null.
 */
package br.com.velrerix.domain.model.live

import com.google.gson.annotations.SerializedName

data class LiveReactionSummaryPage(
    @SerializedName("objects") val objects: List<LiveReactionSummary>,
    @SerializedName("new_transmission") val newTransmission: LiveTransmission?
)
