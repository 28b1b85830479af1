/*
 * Gson reads the id key of the response into a Long.
 */
package br.com.velrerix.data.network.model.requestprayer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RequestPrayerResponse(
    @SerializedName("id")
    val id: Long
) : Serializable
