package br.com.velrerix.data.di

import br.com.velrerix.mapper.MappedListMapper
import br.com.velrerix.mapper.NullableMapperImpl
import br.com.velrerix.data.data_sources.live.LiveReactionRemoteDataSourceImpl
import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.repository.LiveReactionRepositoryImpl
import br.com.velrerix.domain.repository.CellManagementRepository
import br.com.velrerix.domain.repository.ConfigRepository
import br.com.velrerix.domain.repository.CreditCardRepository
import br.com.velrerix.domain.repository.DonationRepository
import br.com.velrerix.domain.repository.FormValidationRepository
import br.com.velrerix.domain.repository.InstitutionalPageRepository
import br.com.velrerix.domain.repository.LiveHomeRepository
import br.com.velrerix.domain.repository.LiveRepository
import br.com.velrerix.domain.repository.NewsRepository
import br.com.velrerix.domain.repository.NomenclatureRepository
import br.com.velrerix.domain.repository.SessionRepository
import br.com.velrerix.domain.repository.ValidationRepository
import br.com.velrerix.live.mapper.LiveReactionRequestMapper
import br.com.velrerix.live.mapper.LiveReactionSummaryMapper
import br.com.velrerix.live.mapper.LiveReactionSummaryPageMapper
import br.com.velrerix.live.mapper.LiveTransmissionMapper

import org.koin.core.module.Module

// Registers every repository as a singleton in the module's root scope.
internal object RepositoryModuleRepositoryModulesClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            single<ConfigRepository>(definition = RepositoryModuleRepositoryModulesClosure1x1)

            single<InstitutionalPageRepository>(definition = RepositoryModuleRepositoryModulesClosure1x2)

            single<CellManagementRepository>(definition = RepositoryModuleRepositoryModulesClosure1x3)

            single<ValidationRepository>(definition = RepositoryModuleRepositoryModulesClosure1x4)

            single<FormValidationRepository>(definition = RepositoryModuleRepositoryModulesClosure1x5)

            single<DonationRepository>(definition = RepositoryModuleRepositoryModulesClosure1x6)

            single<CreditCardRepository>(definition = RepositoryModuleRepositoryModulesClosure1x7)

            single<LiveHomeRepository>(definition = RepositoryModuleRepositoryModulesClosure1x8)

            single<LiveRepository> {
                LiveReactionRepositoryImpl(
                    LiveReactionRemoteDataSourceImpl(get<GeneralService>()),
                    LiveReactionSummaryPageMapper(
                        MappedListMapper(LiveReactionSummaryMapper()),
                        NullableMapperImpl(LiveTransmissionMapper()),
                    ),
                    MappedListMapper(LiveReactionRequestMapper()),
                )
            }

            single<NewsRepository>(definition = RepositoryModuleRepositoryModulesClosure1x12)

            single<SessionRepository>(definition = RepositoryModuleRepositoryModulesClosure1x10)

            single<NomenclatureRepository>(definition = RepositoryModuleRepositoryModulesClosure1x11)
        }
    }
}
