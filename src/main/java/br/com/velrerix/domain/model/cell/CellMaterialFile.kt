/*
 * Identifies a material file by its name, url, theme and resource URI.
 */
package br.com.velrerix.domain.model.cell

data class CellMaterialFile(
    val name: String,
    val url: String,
    val theme: String,
    val resourceUri: String,
)
