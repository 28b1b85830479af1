package br.com.velrerix.mapper.cell2

import android.content.res.Resources
import br.com.velrerix.mapper.Mapper
import br.com.velrerix.core.util.DateUtils
import br.com.velrerix.domain.model.cell.CellMaterial
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellUI

class MaterialCellUiMapper(
    private val resources: Resources
) : Mapper<CellMaterial, MaterialCellUI> {
    override fun map(input: CellMaterial): MaterialCellUI {
        val startDate = DateUtils.getString(input.startDate, "dd/MM/yyyy")
        val endDate = DateUtils.getString(input.endDate, "dd/MM/yyyy")

        return MaterialCellUI(
            id = input.id,
            title = input.title,
            subtitle = resources.getString(R.string.material_cell_hint_subtitle, startDate, endDate),
            text = input.text,
            fileUri = input.file?.uri,
            reference = input.reference,
            fileName = input.file?.name ?: "",
            current = input.current
        )
    }
}
