/*
 * Builds a CellMaterialFile from a meeting's material-file response, replacing each null field
 * (name, url, theme, resourceUri) with an empty string so the result holds no nulls there.
 */
package br.com.velrerix.mapper.cell

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.cell.CellMeetingMaterialFileResponse
import br.com.velrerix.domain.model.cell.CellMaterialFile

class CellMeetingMaterialFileMapper : Mapper<CellMeetingMaterialFileResponse, CellMaterialFile> {
    override fun map(input: CellMeetingMaterialFileResponse): CellMaterialFile =
        CellMaterialFile(
            input.name.orEmpty(),
            input.url.orEmpty(),
            input.theme.orEmpty(),
            input.resourceUri.orEmpty()
        )
}
