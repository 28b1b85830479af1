/*
 * Registers a Koin module holding one ApiClient and six Retrofit services created from it, exposed
 * through getServiceModule.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.format.AppConstants
import org.koin.dsl.module

private val apiModules = module {
    // Single instance, so every service below shares one Retrofit and OkHttp configuration.
    single { ApiClient(AppConstants.baseUrl) }
    single { get<ApiClient>().createService(GeneralService::class.java) }
    single { get<ApiClient>().createService(CellService::class.java) }
    single { get<ApiClient>().createService(DonationService::class.java) }
    single { get<ApiClient>().createService(SubgroupService::class.java) }
    single { get<ApiClient>().createService(NomenclatureService::class.java) }
    single { get<ApiClient>().createService(NewsService::class.java) }
}

fun getServiceModule() = apiModules
