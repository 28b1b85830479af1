/*
 * Lists cell-related terms, each paired with a lowercase snake_case key in field.
 */
package br.com.velrerix.domain.model.cell

enum class CellNomenclature(val field: String) {
    CELL("cell"),
    CELL_LEADER("cell_leader"),
    AUXILIARY("auxiliary"),
    MATERIAL("material")
}
