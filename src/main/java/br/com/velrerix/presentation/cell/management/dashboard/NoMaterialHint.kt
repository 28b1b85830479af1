/*
 * Supplies the no-material hint through NomenclatureByShortName. Unlike the other short-name hints
 * here, its last two arguments are distinct male and female singular resources.
 */
package br.com.velrerix.presentation.cell.management.dashboard

import br.com.velrerix.nomenclature.NomenclatureByShortName
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.pibmontenegro.R

class NoMaterialHint(nomenclature: Nomenclature?) :
    NomenclatureByShortName(
        nomenclature,
        R.string.dashboard_cell_hint_no_material,
        R.string.dashboard_cell_hint_no_material_singular_male,
        R.string.dashboard_cell_hint_no_material_singular_female
    )
