/*
 * Gson model of one transmission, shared by the channel, home and reaction summary models.
 */
package br.com.velrerix.data.network.model.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * start and end stay raw strings, and nothing here parses them into dates.
 */
data class LiveTransmissionResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String?,
    @SerializedName("start") val start: String?,
    @SerializedName("end") val end: String?,
    @SerializedName("is_live_now") val isLive: Boolean?,
    @SerializedName("url_live") val urlLive: String?
) : Serializable
