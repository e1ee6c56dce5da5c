/*
 * Registers the data layer's singletons with Koin. Each single block runs once, on the first
 * request, and every later get shares that instance, so the order of these lines does not matter.
 * Where a type parameter is given, consumers must ask for that interface, not the class behind it.
 * The client components are fetched by their own class in servicesModule, so they stay registered
 * under their class.
 */
package app.resources.koin

import app.account.api.ApiClientProvider2
import app.account.api.ApiClientProviderImpl
import app.account.api.ApiComponent
import app.account.api.ApiServiceModule
import app.account.api.SecureApiComponent
import app.account.api.YotpoApiComponent
import app.account.api.impl.repository.DeepLinkRepository
import app.account.api.impl.repository.DeepLinkRepositoryImpl
import app.analytics.tracking.ApptimizeABTestRepositoryImpl
import app.analytics.tracking.ApptimizeVariantSource
import app.analytics.tracking.FeatureFlags
import app.analytics.tracking.FeatureFlags2
import app.bootstrap.koin.SingleInstanceFactory37
import app.bootstrap.koin.SingleInstanceFactory38
import app.bootstrap.koin.SingleInstanceFactory39
import app.bootstrap.koin.SingleInstanceFactory40
import app.bootstrap.koin.SingleInstanceFactory5
import app.bootstrap.koin.SingleInstanceFactory6
import app.bootstrap.koin.SingleInstanceFactory7
import app.bootstrap.koin.SingleInstanceFactory9
import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import app.config2.SharedConfig
import app.db.sqldelight.DatabaseBuilder
import app.db.sqldelight.userprofile.SqlDelightUserProfileDao
import app.mobile.client.shared.db.UserProfileDatabase
import lanvetec.userprofile.UserProfileRepository
import java.util.Properties
import app.network.NetworkConstants
import app.network2.createApolloClient
import app.support.AppConfig
import inappupdate.InAppUpdateRepository
import inappupdate.InAppUpdateRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Where the data comes from: the app's settings, the content server's Apollo client, the REST clients (mapper,
 * OkHttp, Retrofit) that the services of servicesModule are made from, each on its base-URL string, and the
 * repositories whose definitions app.bootstrap.koin holds (SingleInstanceFactory*).
 */
val dataSourceModule = module {
    // Two different AppConfig types meet here: this line binds SharedConfig to
    // app.support.AppConfig, the next binds app.network.constants.AppConfig to NetworkConstants.
    single<SharedConfig> { AppConfig() }
    single<app.network.constants.AppConfig> { NetworkConstants() }
    // The second argument is whatever the graph holds for createApolloClient's parameter type,
    // resolved when the client is first needed.
    single { createApolloClient(androidContext(), get()) }
    // Registered under their concrete classes; servicesModule looks each one up by that class to
    // build its services.
    single { ApiComponent() }
    single { SecureApiComponent() }
    single { ApiClientProvider2() }
    single { YotpoApiComponent() }
    single { ApiServiceModule() }
    single { ApiClientProviderImpl() }
    // The type each instance is registered under comes from its factory's return type, not from
    // this line.
    single(definition = SingleInstanceFactory38)
    single(definition = SingleInstanceFactory5)
    single(definition = SingleInstanceFactory6)
    single(definition = SingleInstanceFactory40)
    single(definition = SingleInstanceFactory9)
    single(definition = SingleInstanceFactory37)
    single(definition = SingleInstanceFactory7)
    single(definition = SingleInstanceFactory39)
    // The signed-in profile's database, a file in the app's databases folder, through the JVM SQLite driver (pom.xml).
    single<UserProfileRepository> { SqlDelightUserProfileDao(DatabaseBuilder(JdbcSqliteDriver("jdbc:sqlite:" + androidContext().getDatabasePath("user_profile.db").apply { parentFile?.mkdirs() }.path, Properties(), UserProfileDatabase.schema)).build(), get()) }
    // Bound to interfaces, so a get() must name InAppUpdateRepository, DeepLinkRepository and the
    // others, not their Impl classes.
    single<InAppUpdateRepository> { InAppUpdateRepositoryImpl() }
    single<DeepLinkRepository> { DeepLinkRepositoryImpl() }
    single<ApptimizeVariantSource> { ApptimizeABTestRepositoryImpl() }
    single<FeatureFlags> { FeatureFlags2() }
}
