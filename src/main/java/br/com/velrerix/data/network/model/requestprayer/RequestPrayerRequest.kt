/*
 * Carries a prayer request body whose three required strings Gson writes under the keys
 * basic_user, description and request_type.
 */
package br.com.velrerix.data.network.model.requestprayer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RequestPrayerRequest(
    @SerializedName("basic_user")
    val basicUser: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("request_type")
    val requestType: String
) : Serializable
