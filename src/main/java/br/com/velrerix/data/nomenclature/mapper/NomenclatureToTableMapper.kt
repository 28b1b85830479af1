/*
 * Copies a domain Nomenclature into a NomenclatureTable row for Room, field by field under the
 * same names, so the two types must stay in step.
 */
package br.com.velrerix.data.nomenclature.mapper

import br.com.velrerix.data.nomenclature.table.NomenclatureTable
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.mapper.Mapper

class NomenclatureToTableMapper : Mapper<Nomenclature, NomenclatureTable> {
    override fun map(input: Nomenclature) = NomenclatureTable(
        id = input.id,
        resourceUri = input.resourceUri,
        field = input.field,
        description = input.description,
        gender = input.gender,
        singular = input.singular,
        plural = input.plural,
    )
}
