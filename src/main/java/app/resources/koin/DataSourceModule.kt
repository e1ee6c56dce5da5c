package app.resources.koin

import app.account.api.ApiClientProviderImpl
import app.account.api.ApiServiceModule
import app.config2.SharedConfig
import app.network.NetworkConstants
import app.network2.createApolloClient
import app.support.AppConfig
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Where the data comes from: the app's settings, the content server's Apollo client, and the REST clients
 * (mapper, OkHttp, Retrofit) that the services of servicesModule are made from, each on its base-URL string.
 */
val dataSourceModule = module {
    single<SharedConfig> { AppConfig() }
    single<app.network.constants.AppConfig> { NetworkConstants() }
    single { createApolloClient(androidContext(), get()) }
    single { ApiServiceModule() }
    single { ApiClientProviderImpl() }
}
