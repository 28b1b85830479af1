/*
 * Supplies the leaders hint by giving NomenclatureByShortName an optional nomenclature, the base
 * hint resource, and its singular resource repeated for both final arguments.
 */
package br.com.velrerix.presentation.cell.management.dashboard

import br.com.velrerix.nomenclature.NomenclatureByShortName
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.pibmontenegro.R

class LeadersHint(nomenclature: Nomenclature?) :
    NomenclatureByShortName(
        nomenclature,
        R.string.dashboard_cell_hint_leaders,
        R.string.dashboard_cell_hint_leaders_singular,
        R.string.dashboard_cell_hint_leaders_singular,
    )
