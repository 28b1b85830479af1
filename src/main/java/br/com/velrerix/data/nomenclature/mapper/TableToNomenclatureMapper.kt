/*
 * Rebuilds a domain Nomenclature from a stored NomenclatureTable row, copying the seven columns by
 * name.
 */
package br.com.velrerix.data.nomenclature.mapper

import br.com.velrerix.data.nomenclature.table.NomenclatureTable
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.mapper.Mapper

class TableToNomenclatureMapper : Mapper<NomenclatureTable, Nomenclature> {
    /**
     * The eighth, positional argument is always null because the table stores no value for it.
     */
    override fun map(input: NomenclatureTable) = Nomenclature(
        id = input.id,
        resourceUri = input.resourceUri,
        field = input.field,
        description = input.description,
        gender = input.gender,
        singular = input.singular,
        plural = input.plural,
        null,
    )
}
