/*
 * Gson request body like the existing-member variant, except that it embeds a full new member
 * object in place of a string.
 */
package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName

data class CellMembershipNewPageRequest(

    @field:SerializedName("cell")
    val cell: String,

    @field:SerializedName("member")
    val member: CellMembershipRequest,

    @field:SerializedName("status")
    val status: String
)
