/*
 * Body of an institutional page: optional text and an optional image.
 */
package br.com.velrerix.data.network.model.institutionalpage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InstitutionalPage(
    @SerializedName("text") val text: String?,
    @SerializedName("image") val image: String?
) : Serializable
