/*
 * Home news item: an id and the full NewsPage it refers to.
 */
package br.com.velrerix.data.network.model.home

import br.com.velrerix.models.NewsPage
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HomeNewsResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("page") val page: NewsPage
) : Serializable
