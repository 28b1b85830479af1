/*
 * Gson photo payload nested inside a new member request: the file as a string, with its name and
 * content_type.
 */
package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName

data class CellMembershipPhotoRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("file")
    val file: String,
    @SerializedName("content_type")
    val contentType: String
)
