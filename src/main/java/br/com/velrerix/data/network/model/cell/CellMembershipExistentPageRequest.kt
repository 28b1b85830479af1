/*
 * Gson request body that links an already existing member, given as a string, to a cell with a
 * status.
 */
package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName

data class CellMembershipExistentPageRequest(

    @field:SerializedName("cell")
    val cell: String,

    @field:SerializedName("member")
    val member: String,

    @field:SerializedName("status")
    val status: String
)
