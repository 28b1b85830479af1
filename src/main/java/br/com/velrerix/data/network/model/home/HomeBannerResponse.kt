/*
 * A home-screen banner; image is the only non-null field, while is_video and url may be absent.
 */
package br.com.velrerix.data.network.model.home

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HomeBannerResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("image") val image: String,
    @SerializedName("is_video") val isVideo: Boolean?,
    @SerializedName("url") val url: String?
) : Serializable
