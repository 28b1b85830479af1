/*
 * Preach summary shown on the home screen. Every field except id may be null; the JSON key
 * stream_url lands in urlAudioSteam, separate from url_audio, so two audio addresses can arrive.
 */
package br.com.velrerix.data.network.model.home

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HomePreachResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("author") val author: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("url_audio") val urlAudio: String?,
    @SerializedName("stream_url") val urlAudioSteam: String?,
    @SerializedName("url_video") val urlVideo: String?,
    @SerializedName("can_share") val canShare: Boolean?
) : Serializable
