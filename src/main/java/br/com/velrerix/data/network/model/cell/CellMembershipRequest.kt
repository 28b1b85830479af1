/*
 * Gson payload describing a new member, nested in the new-membership request; some Kotlin names
 * differ from their JSON keys.
 */
package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName

data class CellMembershipRequest(
    @SerializedName("full_name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("phone")
    val cellphone: String,
    @SerializedName("tertiarygroup")
    val tertiaryGroup: String,
    @SerializedName("photo")
    val photo: CellMembershipPhotoRequest?
)
