/*
 * Supplies the material detail toolbar title by passing NomenclatureByShortName the plural title
 * resource and the singular resource twice.
 */
package br.com.velrerix.presentation.cell.management.material.detail

import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.nomenclature.NomenclatureByShortName

class MaterialCellDetailToolbarConfig(nomenclature: Nomenclature?) :
    NomenclatureByShortName(nomenclature,
        R.string.material_cell_detail_toolbar_title,
        R.string.material_cell_detail_toolbar_title_singular,
        R.string.material_cell_detail_toolbar_title_singular)
