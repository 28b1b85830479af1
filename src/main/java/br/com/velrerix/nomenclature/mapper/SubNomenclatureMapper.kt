/*
 * Copies a sub-nomenclature response into the domain SubNomenclature, keeping both its resourceUri
 * and its nomenclatureUri.
 */
package br.com.velrerix.nomenclature.mapper

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.domain.model.nomeclature.SubNomenclature
import br.com.velrerix.network.model.nomenclature.SubNomenclatureResponse

class SubNomenclatureMapper : Mapper<SubNomenclatureResponse, SubNomenclature> {
    override fun map(input: SubNomenclatureResponse): SubNomenclature = SubNomenclature(
        id = input.id,
        description = input.description,
        gender = input.gender ?: "",
        singular = input.singular,
        plural = input.plural,
        resourceUri = input.resourceUri,
        nomenclatureUri = input.nomenclatureUri
    )
}
