package br.com.velrerix.presentation.cell.management.material.list

import br.com.velrerix.nomenclature.NomenclatureByName
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.pibmontenegro.R

class EmptyFilter(nomenclature: Nomenclature?) : NomenclatureByName(
    nomenclature = nomenclature,
    resId = R.string.material_cell_msg_empty,
    resIdMale = R.string.material_cell_msg_empty_plural,
    resIdFemale = R.string.material_cell_msg_empty_plural
)
