/*
 * Converts a cell material domain object into its list row model, formatting the start and end
 * dates as day/month/year text and inserting both into a subtitle string resource.
 */
package br.com.velrerix.mapper.cell2

import android.content.res.Resources
import br.com.velrerix.mapper.Mapper
import br.com.velrerix.format.DateUtils2
import br.com.velrerix.domain.model.cell.CellMaterial
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellUI

class MaterialCellUiMapper(
    private val resources: Resources
) : Mapper<CellMaterial, MaterialCellUI> {
    override fun map(input: CellMaterial): MaterialCellUI {
        val startDate = DateUtils2.format(input.start, "dd/MM/yyyy")
        val endDate = DateUtils2.format(input.end, "dd/MM/yyyy")

        return MaterialCellUI(
            id = input.id,
            title = input.theme,
            subtitle = resources.getString(R.string.material_cell_hint_subtitle, startDate, endDate),
            text = input.text,
            fileUri = input.file?.url,
            reference = input.resourceUri,
            fileName = input.file?.name ?: "",
            isCurrent = input.isCurrent
        )
    }
}
