/*
 * Supplies the dashboard cell title by handing an optional nomenclature to NomenclatureByName,
 * along with a default title resource and its male and female plural resources.
 */
package br.com.velrerix.presentation.cell.management.dashboard

import br.com.velrerix.nomenclature.NomenclatureByName
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.pibmontenegro.R

class CellTitle(nomenclature: Nomenclature?) :
    NomenclatureByName(
        nomenclature,
        R.string.dashboard_cell_title,
        R.string.dashboard_cell_title_nomenclature_plural_male,
        R.string.dashboard_cell_title_nomenclature_plural_female,
    )
