/*
 * Whole home payload. notification is required, while every list and the highlighted preach are
 * nullable; news alone arrives paged, with its own meta block, instead of as a plain list.
 * ConfigRepositoryDefinition supplies a mapper for each field.
 */
package br.com.velrerix.data.network.model.home

import br.com.velrerix.data.network.model.base.PagedListResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HomeResponse(
    @SerializedName("notification") val notification: HomeNotificationResponse,
    @SerializedName("lives_now") val livesNow: List<HomeLiveResponse>?,
    @SerializedName("banners") val banners: List<HomeBannerResponse>?,
    @SerializedName("news") val news: PagedListResponse<HomeNewsResponse>?,
    @SerializedName("latest_preaches") val preaches: List<HomePreachResponse>?,
    @SerializedName("highlighted_preach") val highlightedPreach: HomePreachResponse?,
    @SerializedName("radios") val radios: List<HomeRadioResponse>?
) : Serializable
