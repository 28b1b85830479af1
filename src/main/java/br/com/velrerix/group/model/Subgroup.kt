/*
 * Describes a subgroup; bonusUrl, visitorsGroup and masterChurchGroup are its only nullable
 * fields.
 */
package br.com.velrerix.group.model

data class Subgroup(
    val id: Long,
    val name: String,
    val appId: String,
    val group: String,
    val bonusUrl: String?,
    val visitorsGroup: String?,
    val masterChurchGroup: String?,
    val totalTertiaryGroups: Int,
    val resourceUri: String,
)
