/*
 * Gson model of a subnomenclature entry, which refers to its parent through the nomenclature
 * string rather than nesting it.
 */
package br.com.velrerix.network.model.nomenclature

import com.google.gson.annotations.SerializedName

/**
 * Unlike the parent model, gender, singular and plural may be null here.
 */
data class SubNomenclatureResponse(
    @SerializedName("id")
    var id: Int,

    @SerializedName("resource_uri")
    var resourceUri: String,

    @SerializedName("description")
    var description: String?,

    @SerializedName("gender")
    var gender: String?,

    @SerializedName("singular")
    var singular: String?,

    @SerializedName("plural")
    var plural: String?,

    @SerializedName("nomenclature")
    var nomenclatureUri: String
)
