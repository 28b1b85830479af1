/*
 * Holds one Long id that Gson reads from the JSON key id.
 */
package br.com.velrerix.data.network.model.acceptjesus

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AcceptJesusResponse(
    @SerializedName("id")
    val id: Long,
) : Serializable
