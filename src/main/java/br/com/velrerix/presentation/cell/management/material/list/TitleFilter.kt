/*
 * Supplies NomenclatureByName with the material title resources: a default title and one singular
 * resource given as both maleId and femaleId.
 */
package br.com.velrerix.presentation.cell.management.material.list

import br.com.velrerix.nomenclature.NomenclatureByName
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.pibmontenegro.R

class TitleFilter(nomenclature: Nomenclature?) : NomenclatureByName(
    nomenclature = nomenclature,
    defaultPhraseId = R.string.material_cell_title,
    maleId = R.string.material_cell_title_singular,
    femaleId = R.string.material_cell_title_singular
)
