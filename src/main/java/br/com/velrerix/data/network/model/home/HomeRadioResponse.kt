/*
 * Radio on the home screen; id is an Int, while title, image and stream_url may be absent.
 */
package br.com.velrerix.data.network.model.home

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HomeRadioResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("stream_url") val streamUrl: String?
) : Serializable
