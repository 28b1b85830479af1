/*
 * Converts a CellMaterialResponse into a domain CellMaterial, copying id, text, theme and
 * resourceUri, and parsing start and end with DateUtils2 using a four-digit-year, month, day
 * pattern.
 */
package br.com.velrerix.mapper.cell

import br.com.velrerix.format.DateUtils2
import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.cell.CellMaterialFileResponse
import br.com.velrerix.data.network.model.cell.CellMaterialResponse
import br.com.velrerix.domain.model.cell.CellMaterial
import br.com.velrerix.domain.model.cell.CellMaterialFile

class CellMaterialMapper(
    private val cellMaterialFileResponseToCellMaterialFileMapper: Mapper<CellMaterialFileResponse, CellMaterialFile>
) : Mapper<CellMaterialResponse, CellMaterial> {

    /**
     * The file goes through the injected file mapper only when present; a missing file stays null
     * in CellMaterial.
     */
    override fun map(input: CellMaterialResponse): CellMaterial =
        CellMaterial(
            input.id,
            input.text,
            input.theme,
            DateUtils2.parseDate(input.start, "yyyy-MM-dd"),
            DateUtils2.parseDate(input.end, "yyyy-MM-dd"),
            input.file?.let(cellMaterialFileResponseToCellMaterialFileMapper::map),
            input.resourceUri
        )
}
