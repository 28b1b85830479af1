/*
 * Defines the Room entity for nomenclature_table, keyed by id; description is the only nullable
 * column, and resourceUri is stored as resource_uri.
 */
package br.com.velrerix.data.nomenclature.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "nomenclature_table")
data class NomenclatureTable(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "resource_uri") val resourceUri: String,
    val field: String,
    val description: String?,
    val gender: String,
    val singular: String,
    val plural: String
)
