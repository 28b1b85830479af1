/*
 * Describes one subgroup as Gson reads it from JSON, mapping each snake_case key onto a Kotlin
 * property; only id and resourceUri are declared non-nullable.
 */
package br.com.velrerix.data.network.model.subgroup

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable so instances can go through Java serialization, and every property type
 * here (Long, String, Int) is itself serializable.
 */
data class SubgroupResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("app_id")
    val appId: String?,
    @SerializedName("group")
    val group: String?,
    @SerializedName("bonus_url")
    val bonusUrl: String?,
    @SerializedName("visitors_group")
    val visitorsGroup: String?,
    @SerializedName("master_church_group")
    val masterChurchGroup: String?,
    @SerializedName("total_tertiary_groups")
    val totalTertiaryGroups: Int?,
    @SerializedName("resource_uri")
    val resourceUri: String
): Serializable
