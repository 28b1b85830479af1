/*
 * Supplies NomenclatureByName with the string resources for the empty material list message,
 * giving one plural resource as both maleId and femaleId.
 */
package br.com.velrerix.presentation.cell.management.material.list

import br.com.velrerix.nomenclature.NomenclatureByName
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.pibmontenegro.R

class EmptyFilter(nomenclature: Nomenclature?) : NomenclatureByName(
    nomenclature = nomenclature,
    defaultPhraseId = R.string.material_cell_msg_empty,
    maleId = R.string.material_cell_msg_empty_plural,
    femaleId = R.string.material_cell_msg_empty_plural
)
