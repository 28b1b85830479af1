/*
 * Menu entry for cells, passing the optional nomenclature plus the singular, male plural and
 * female plural label resources to NomenclatureByName.
 */
package br.com.velrerix.ui.menu

import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.nomenclature.NomenclatureByName

class CellsMenuItem(nomenclature: Nomenclature?) : NomenclatureByName(
    nomenclature,
    R.string.home_menu_option_cells,
    R.string.home_menu_option_cells_plural_male,
    R.string.home_menu_option_cells_plural_female,
)
