/*
 * Gson model of one live channel; each property reads the JSON key named in its SerializedName, so
 * renaming a property leaves parsing unchanged.
 */
package br.com.velrerix.data.network.model.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Key player_url fills url, apart from stream_url; ongoing_transmission nests the shared
 * transmission model.
 */
data class LiveChannelResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("channel_type") val channelType: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("is_live") val isLive: Boolean?,
    @SerializedName("stream_url") val streamUrl: String?,
    @SerializedName("player_url") val url: String?,
    @SerializedName("resource_uri") val resourceUri: String,
    @SerializedName("ongoing_transmission") val ongoingTransmission: LiveTransmissionResponse?,
    @SerializedName("can_share") val canShare: Boolean?
) : Serializable
