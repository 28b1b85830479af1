/*
 * Supplies the empty-loading message through NomenclatureByName, with an optional nomenclature, a
 * base message resource, and the same plural resource given for both final arguments.
 */
package br.com.velrerix.presentation.cell.management.dashboard

import br.com.velrerix.nomenclature.NomenclatureByName
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.pibmontenegro.R

class LoadingEmptyMessage(nomenclature: Nomenclature?) :
    NomenclatureByName(
        nomenclature,
        R.string.dashboard_cell_msg_loading_empty,
        R.string.dashboard_cell_msg_loading_empty_plural,
        R.string.dashboard_cell_msg_loading_empty_plural,
    )
