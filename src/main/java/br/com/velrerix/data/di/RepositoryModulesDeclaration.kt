/*
 * Binds each repository interface to the code that builds it in a Koin module: eleven through
 * named definition objects and LiveRepository through an inline lambda. Each binding is declared
 * with single, so its factory runs on the first request and that one instance is handed out
 * afterwards.
 */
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
internal object RepositoryModulesDeclaration : (Module) -> Unit {
    override fun invoke(module: Module) {
        // with(module) turns each single call into a member call on the given module, so the same
        // declarations apply to whatever Module is passed in.
        with(module) {
            // single<T> binds under the interface type, so a consumer must ask for
            // ConfigRepository, not the HomeRepositoryImpl class, to get this instance.
            single<ConfigRepository>(definition = ConfigRepositoryDefinition)

            single<InstitutionalPageRepository>(definition = InstitutionalPageRepositoryDefinition)

            single<CellManagementRepository>(definition = CellManagementRepositoryDefinition)

            single<ValidationRepository>(definition = ValidationRepositoryDefinition)

            single<FormValidationRepository>(definition = FormValidationRepositoryDefinition)

            single<DonationRepository>(definition = DonationRepositoryDefinition)

            single<CreditCardRepository>(definition = CreditCardRepositoryDefinition)

            single<LiveHomeRepository>(definition = LiveHomeRepositoryDefinition)

            // The only inline definition: get<GeneralService>() resolves from the lambda's Scope
            // receiver, and the summary page mapper pairs a list mapper for reaction summaries
            // with a nullable transmission mapper.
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

            single<NewsRepository>(definition = NewsRepositoryDefinition)

            single<SessionRepository>(definition = SessionRepositoryDefinition)

            single<NomenclatureRepository>(definition = NomenclatureRepositoryDefinition)
        }
    }
}
