package br.com.velrerix.presentation.cell.management.material.list

import br.com.velrerix.pibmontenegro.R

enum class CellMaterialCategoryUI(val stringRes: Int) {

    /**
     * Filter by current cell material.
     */
    CURRENT(R.string.material_cell_hint_filter_current),

    /**
     * Filter by next cell material.
     */
    NEXT(R.string.material_cell_hint_filter_next),

    /**
     * Filter by previous cell material.
     */
    PREVIOUS(R.string.material_cell_hint_filter_previous);
}
