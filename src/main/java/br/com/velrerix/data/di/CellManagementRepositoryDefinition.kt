/*
 * Builds the cell-management repository from one CellService, looked up in the Koin scope, and a
 * tree of mappers. Two remote data sources each wrap that service; the other values turn cell,
 * meeting, material and membership responses into domain objects, or domain objects into request
 * bodies. Every call to invoke creates fresh instances, and RepositoryModulesDeclaration registers
 * it with single, so Koin keeps the first result.
 */
package br.com.velrerix.data.di

import br.com.velrerix.mapper.MappedListMapper
import br.com.velrerix.mapper.NullableListMapperImpl
import br.com.velrerix.data.data_sources.cell.CellMeetingRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.cell.CellRemoteDataSourceImpl
import br.com.velrerix.data.network.service.CellService
import br.com.velrerix.data.repository.CellManagementRepositoryImpl
import br.com.velrerix.domain.repository.CellManagementRepository
import br.com.velrerix.mapper.cell.CellMapper
import br.com.velrerix.mapper.cell.CellMaterialDomainToResponseMapper
import br.com.velrerix.mapper.cell.CellMaterialFileMapper
import br.com.velrerix.mapper.cell.CellMaterialMapper
import br.com.velrerix.mapper.cell.CellMeetingMapper
import br.com.velrerix.mapper.cell.CellMeetingMaterialDomainToResponseMapper
import br.com.velrerix.mapper.cell.CellMeetingMaterialFileMapper
import br.com.velrerix.mapper.cell.CellMemberMapper
import br.com.velrerix.mapper.cell.CellMembershipInfoMapper
import br.com.velrerix.mapper.cell.CellMembershipMapper
import br.com.velrerix.mapper.cell.CellMembershipPhotoDomainToResponseMapper
import br.com.velrerix.mapper.paging.MetaResponseMapper
import br.com.velrerix.mapper.paging.PagedListResponseMapperImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for [CellManagementRepository].
 */
internal object CellManagementRepositoryDefinition : (Scope, DefinitionParameters) -> CellManagementRepository {
    /**
     * Only CellService comes from the scope; it must be defined in a loaded module before this
     * repository is first requested, or the lookup fails.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CellManagementRepository {
        val cellRemoteDataSource = CellRemoteDataSourceImpl(scope.get<CellService>())
        val cellMeetingRemoteDataSource = CellMeetingRemoteDataSourceImpl(scope.get<CellService>())
        // Maps one cell response; CellMapper receives CellMemberMapper, wrapped in
        // NullableListMapperImpl, for the members inside each cell.
        val cellMapper =
            CellMapper(NullableListMapperImpl(CellMemberMapper()))

        // Same composition as cellMapper but a separate instance, wrapped in MappedListMapper so
        // it takes a list of cell responses.
        val cellMappedListResponseMapper =
            MappedListMapper(
                CellMapper(NullableListMapperImpl(CellMemberMapper())),
            )
        // Meeting mapper: a file mapper for the meeting's material and MappedListMapper over
        // CellMemberMapper for its member list.
        val cellMeetingMapper =
            CellMeetingMapper(
                CellMeetingMaterialFileMapper(),
                MappedListMapper(CellMemberMapper()),
            )
        // Paged form: MetaResponseMapper handles the page's meta block (limit, next, offset, total
        // count) and NullableListMapperImpl applies a new CellMeetingMapper, built like the one
        // above, to the objects list.
        val cellMeetingMappedPagedResponseMapper =
            PagedListResponseMapperImpl(
                MetaResponseMapper(),
                NullableListMapperImpl(
                    CellMeetingMapper(
                        CellMeetingMaterialFileMapper(),
                        MappedListMapper(CellMemberMapper()),
                    ),
                ),
            )
        // Single material mapper and, below, its paged counterpart with the same meta-plus-list
        // shape, each with its own CellMaterialFileMapper.
        val cellMaterialMapper = CellMaterialMapper(CellMaterialFileMapper())
        val cellMaterialPagedMapper =
            PagedListResponseMapperImpl(
                MetaResponseMapper(),
                NullableListMapperImpl(CellMaterialMapper(CellMaterialFileMapper())),
            )
        // These two go the other way, from domain objects to request bodies, and take no
        // dependencies.
        val cellMeetingRequestMaterialListMapper = CellMeetingMaterialDomainToResponseMapper()
        val cellMaterialRequestMaterialListMapper = CellMaterialDomainToResponseMapper()
        // Membership mapper that needs only the photo mapper.
        val cellMembershipListMapper =
            CellMembershipMapper(
                CellMembershipPhotoDomainToResponseMapper(),
            )
        // A paged mapper, meta plus a list mapped by CellMembershipInfoMapper, handed to the
        // repository as searchMemberCellMembershipPagedListResponseToEntity.
        val cellMembershipInfoMapper =
            PagedListResponseMapperImpl(
                MetaResponseMapper(),
                NullableListMapperImpl(CellMembershipInfoMapper()),
            )
        // Named arguments tie each value to a constructor parameter, so reordering these lines
        // changes nothing, but renaming a parameter in CellManagementRepositoryImpl breaks this
        // call.
        return CellManagementRepositoryImpl(
            cellRemoteDataSource = cellRemoteDataSource,
            cellMeetingRemoteDataSource = cellMeetingRemoteDataSource,
            cellResponseToEntityMapper = cellMapper,
            cellResponseListToEntityMapper = cellMappedListResponseMapper,
            cellMeetingResponseToEntityMapper = cellMeetingMapper,
            cellMeetingPagedListResponseToEntityMapper = cellMeetingMappedPagedResponseMapper,
            cellMaterialResponseToEntityMapper = cellMaterialMapper,
            cellMaterialPagedListResponseToEntityMapper = cellMaterialPagedMapper,
            cellMeetingReportedEntityToRequestMapper = cellMeetingRequestMaterialListMapper,
            cellMeetingCanceledEntityToRequestMapper = cellMaterialRequestMaterialListMapper,
            cellMembershipToCellMembershipRequestMapper = cellMembershipListMapper,
            searchMemberCellMembershipPagedListResponseToEntity = cellMembershipInfoMapper,
        )
    }
}
