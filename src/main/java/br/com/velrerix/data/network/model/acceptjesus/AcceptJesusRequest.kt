/*
 * Gson writes name under the JSON key full_name, while cellphone and email keep their own names as
 * keys.
 */
package br.com.velrerix.data.network.model.acceptjesus

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AcceptJesusRequest(
    @SerializedName("full_name")
    val name: String,
    @SerializedName("cellphone")
    val cellphone: String,
    @SerializedName("email")
    val email: String,
) : Serializable
