/*
 * Builds the Subgroup model from a network SubgroupResponse, replacing missing text fields with
 * empty strings and a missing tertiary group count with 1.
 */
package br.com.velrerix.mapper.subgroup

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.group.model.Subgroup
import br.com.velrerix.data.network.model.subgroup.SubgroupResponse

class SubgroupMapper : Mapper<SubgroupResponse, Subgroup> {
    override fun map(input: SubgroupResponse): Subgroup {
        // Fields without a fallback, such as masterChurchGroup and bonusUrl, are copied exactly as
        // received.
        return Subgroup(
            id = input.id,
            name = input.name ?: "",
            appId = input.appId ?: "",
            group = input.group ?: "",
            masterChurchGroup = input.masterChurchGroup,
            totalTertiaryGroups = input.totalTertiaryGroups ?: 1,
            bonusUrl = input.bonusUrl,
            visitorsGroup = input.visitorsGroup,
            resourceUri = input.resourceUri
        )
    }
}
