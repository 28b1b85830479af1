/*
 * Study material valid from start to end, with an optional file; isCurrent is the only mutable
 * field and defaults to false.
 */
package br.com.velrerix.domain.model.cell

import java.util.Calendar

data class CellMaterial(
    val id: Long,
    val text: String?,
    val theme: String,
    val start: Calendar,
    val end: Calendar,
    val file: CellMaterialFile?,
    val resourceUri: String,
    var isCurrent: Boolean = false,
)
