/*
 * Builds a CellMaterialFile from a CellMaterialFileResponse; a null theme becomes an empty string,
 * and the fourth constructor argument is always an empty string.
 */
package br.com.velrerix.mapper.cell

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.cell.CellMaterialFileResponse
import br.com.velrerix.domain.model.cell.CellMaterialFile

class CellMaterialFileMapper : Mapper<CellMaterialFileResponse, CellMaterialFile> {
    override fun map(input: CellMaterialFileResponse): CellMaterialFile =
        CellMaterialFile(input.name, input.url, input.theme.orEmpty(), "")
}
