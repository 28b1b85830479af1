/*
 * Supplies NomenclatureByName with the string resources for the hint of the current-material
 * filter.
 */
package br.com.velrerix.presentation.cell.management.material.list

import br.com.velrerix.nomenclature.NomenclatureByName
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.pibmontenegro.R

/**
 * One plural resource is passed as both maleId and femaleId, so the same resource is given either
 * way.
 */
class CurrentFilter(nomenclature: Nomenclature?) : NomenclatureByName(
    nomenclature = nomenclature,
    defaultPhraseId = R.string.material_cell_hint_filter_current,
    maleId = R.string.material_cell_hint_filter_current_plural,
    femaleId = R.string.material_cell_hint_filter_current_plural
)
