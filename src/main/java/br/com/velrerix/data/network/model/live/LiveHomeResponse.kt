/*
 * Top-level live home payload pairing a channel list with one page of transmissions.
 */
package br.com.velrerix.data.network.model.live

import br.com.velrerix.data.network.model.base.PagedListResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only channels is nullable, so readers must handle null there.
 */
data class LiveHomeResponse(
        @SerializedName("channels") val channels: List<LiveChannelResponse>?,
        @SerializedName("transmissions") val transmissions: PagedListResponse<LiveTransmissionResponse>
) : Serializable
