/*
 * Supplies the auxiliaries hint text by handing an optional nomenclature and three string
 * resources to NomenclatureByShortName, with the same singular resource passed as both of the last
 * two arguments.
 */
package br.com.velrerix.presentation.cell.management.dashboard

import br.com.velrerix.nomenclature.NomenclatureByShortName
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.pibmontenegro.R

class AuxiliariesHint(nomenclature: Nomenclature?) :
    NomenclatureByShortName(
        nomenclature,
        R.string.dashboard_cell_hint_auxiliaries,
        R.string.dashboard_cell_hint_auxiliaries_singular,
        R.string.dashboard_cell_hint_auxiliaries_singular,
    )
