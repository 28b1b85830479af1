/*
 * Builds NomenclatureRepository from three sources: a remote data source over NomenclatureService,
 * a local store for update times, and the Room DAO. Its mappers turn paged API responses into
 * domain entities and convert entity lists into Room table rows and back.
 */
package br.com.velrerix.data.di

import br.com.velrerix.mapper.MappedListMapper
import br.com.velrerix.mapper.NullableListMapperImpl
import br.com.velrerix.data.data_sources.nomenclature.NomenclatureRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.nomenclature.NomenclatureUpdateTimeStoreImpl
import br.com.velrerix.data.network.service.NomenclatureService
import br.com.velrerix.data.repository.NomenclatureRepositoryImpl
import br.com.velrerix.data.room.database.NomenclatureRoomDatabase
import br.com.velrerix.domain.repository.NomenclatureRepository
import br.com.velrerix.data.nomenclature.mapper.NomenclatureToTableMapper
import br.com.velrerix.data.nomenclature.mapper.TableToNomenclatureMapper
import br.com.velrerix.nomenclature.mapper.NomenclatureMapper
import br.com.velrerix.nomenclature.mapper.SubNomenclatureMapper
import br.com.velrerix.mapper.paging.MetaResponseMapper
import br.com.velrerix.mapper.paging.PagedListResponseMapperImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for [NomenclatureRepository].
 */
internal object NomenclatureRepositoryDefinition : (Scope, DefinitionParameters) -> NomenclatureRepository {
    /**
     * Only the service comes from scope.get; the DAO comes from
     * NomenclatureRoomDatabase.getDatabase, which needs the application from androidApplication(),
     * so Koin's Android context must be set before this repository is first resolved.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NomenclatureRepository {
        val service = scope.get<NomenclatureService>()
        // Each nomenclature response is mapped by NomenclatureMapper, which maps its
        // sub-nomenclatures through NullableListMapperImpl over SubNomenclatureMapper; the two
        // MappedListMapper values go in opposite directions, entity to table and table to entity.
        return NomenclatureRepositoryImpl(
            nomenclatureRemoteDataSource = NomenclatureRemoteDataSourceImpl(service),
            nomenclatureLocalDataSource = NomenclatureUpdateTimeStoreImpl(),
            nomenclatureDao = NomenclatureRoomDatabase.getDatabase(scope.androidApplication()).nomenclatureDao(),
            nomenclatureResponseToEntityPagedListMapper =
                PagedListResponseMapperImpl(
                    MetaResponseMapper(),
                    NullableListMapperImpl(
                        NomenclatureMapper(
                            NullableListMapperImpl(
                                SubNomenclatureMapper(),
                            ),
                        ),
                    ),
                ),
            nomenclatureEntityToTableMapper = MappedListMapper(NomenclatureToTableMapper()),
            nomenclatureTableToEntityMapper = MappedListMapper(TableToNomenclatureMapper()),
        )
    }
}
