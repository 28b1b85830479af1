/*
 * Supplies NomenclatureByName with the string resources for the material list error message.
 */
package br.com.velrerix.presentation.cell.management.material.list

import br.com.velrerix.nomenclature.NomenclatureByName
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.pibmontenegro.R

/**
 * Unlike the other material filters, the male and female ids point to separate plural resources.
 */
class ErrorFilter(nomenclature: Nomenclature?) : NomenclatureByName(
    nomenclature = nomenclature,
    defaultPhraseId = R.string.material_cell_msg_error,
    maleId = R.string.material_cell_msg_error_plural_male,
    femaleId = R.string.material_cell_msg_error_plural_female
)
