package app.resources.koin

import app.account.api.ApiClientProviderImpl
import app.api.StreetAddressService
import app.core.repository.datadog.DataDogRepository
import app.core.repository.datadog.DataDogRepositoryImpl
import org.koin.dsl.module

/**
 * The shop's REST services, each made by the Retrofit of its client in dataSourceModule, and the monitoring.
 */
val servicesModule = module {
    single { get<ApiClientProviderImpl>().retrofit.create(StreetAddressService::class.java) }
    single<DataDogRepository> { DataDogRepositoryImpl() }
}
