/*
 * Turns the client components from dataSourceModule into REST services. Each line takes one
 * component's Retrofit and lets Retrofit build an implementation of the service interface from its
 * annotations; the component picked decides the base URL and HTTP client the service uses.
 * Services are registered under their own interface types and, like every single, are made on
 * first request.
 */
package app.resources.koin

import app.account.api.ApiClientProvider2
import app.account.api.ApiClientProviderImpl
import app.account.api.ApiComponent
import app.account.api.ApiServiceModule
import app.account.api.SecureApiComponent
import app.account.api.YotpoApiComponent
import app.api.AccountService
import app.api.AddressBookService
import app.api.CartService
import app.api.CustomerService
import app.api.GuestTokenService
import app.api.MembershipService
import app.api.OrderService
import app.api.PersonalizeApi
import app.api.ProductPricingService
import app.api.ProfileApi
import app.api.ReviewService
import app.api.StreetAddressService
import app.api.SubscriptionService
import app.core.repository.datadog.DataDogRepository
import app.core.repository.datadog.DataDogRepositoryImpl
import app.support.AnalyticsTracker
import app.support.FirebaseAnalyticsTracker
import com.example.mobile.app.data.repository.clickstream.ClickstreamService
import com.example.mobile.app.data.repository.clickstream.ClickstreamServiceImpl
import org.koin.dsl.module

/**
 * The shop's REST services, each made by the Retrofit of its client in dataSourceModule (the account's with the
 * delete-account credentials, the guest token's without the session's, reviews on Yotpo, addresses on Experian),
 * the monitoring and the analytics.
 */
val servicesModule = module {
    // Most services share ApiComponent; moving a service to another component changes the host and
    // client it calls.
    single { get<ApiComponent>().retrofit.create(CartService::class.java) }
    single { get<ApiComponent>().retrofit.create(OrderService::class.java) }
    single { get<ApiComponent>().retrofit.create(AddressBookService::class.java) }
    single { get<ApiComponent>().retrofit.create(ProfileApi::class.java) }
    // AccountService is the only service built on SecureApiComponent.
    single { get<SecureApiComponent>().retrofit.create(AccountService::class.java) }
    // The guest token service uses ApiClientProvider2's client.
    single { get<ApiClientProvider2>().retrofit.create(GuestTokenService::class.java) }
    single { get<YotpoApiComponent>().retrofit.create(ReviewService::class.java) }
    single { get<ApiClientProviderImpl>().retrofit.create(StreetAddressService::class.java) }
    single { get<ApiComponent>().retrofit.create(PersonalizeApi::class.java) }
    single { get<ApiComponent>().retrofit.create(MembershipService::class.java) }
    single { get<ApiComponent>().retrofit.create(ProductPricingService::class.java) }
    single { get<ApiComponent>().retrofit.create(SubscriptionService::class.java) }
    // CustomerService alone uses ApiServiceModule's Retrofit.
    single { get<ApiServiceModule>().retrofit.create(CustomerService::class.java) }
    // Registered under their interfaces, so callers inject DataDogRepository, AnalyticsTracker and
    // ClickstreamService.
    single<DataDogRepository> { DataDogRepositoryImpl() }
    single<AnalyticsTracker> { FirebaseAnalyticsTracker() }
    single<ClickstreamService> { ClickstreamServiceImpl() }
}
