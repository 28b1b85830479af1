/*
 * Holds one cell member or visitor as Gson decodes it, with nullable fields for keys the JSON may
 * omit or send as null.
 */
package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * acceptedJesus is a nullable Boolean, so an unknown answer stays apart from false, unlike
 * hasWhatsApp.
 */
data class CellMemberResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("membership_id") val membershipId: Long?,
    @SerializedName("full_name") val name: String,
    @SerializedName("cellphone") val cellphone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("photo") val photo: String?,
    @SerializedName("has_whatsapp") val hasWhatsApp: Boolean = false,
    @SerializedName("resource_uri") val resourceUri: String,
    @SerializedName("membership_uri") val membershipUri: String?,
    @SerializedName("accepted_jesus") val acceptedJesus: Boolean?,
) : Serializable
