/*
 * Converts a nomenclature response into the domain Nomenclature. Its scalar fields are copied
 * exactly as received, and the nested sub-nomenclature list is passed to an injected list mapper.
 */
package br.com.velrerix.nomenclature.mapper

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.mapper.NullableListMapper
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.domain.model.nomeclature.SubNomenclature
import br.com.velrerix.network.model.nomenclature.NomenclatureResponse
import br.com.velrerix.network.model.nomenclature.SubNomenclatureResponse

class NomenclatureMapper(
    private val subNomenclatureMapper: NullableListMapper<SubNomenclatureResponse, SubNomenclature>
) : Mapper<NomenclatureResponse, Nomenclature> {
    override fun map(input: NomenclatureResponse): Nomenclature = Nomenclature(
        id = input.id,
        resourceUri = input.resourceUri,
        field = input.field,
        description = input.description,
        gender = input.gender,
        singular = input.singular,
        plural = input.plural,
        subNomenclatures = subNomenclatureMapper.map(input.subNomenclatures)
    )
}
