/*
 * Builds the app's Koin dependency graph by binding each interface or class type to a lambda that
 * creates its implementation. A single definition yields one shared instance per Koin container,
 * and a factory definition builds a fresh instance on every request. When a definition's lambda
 * runs, its get() calls look up their dependencies in the same container, so the types they need
 * must be registered wherever that container can see them.
 */
package app.bootstrap.koin

import app.core.repository.datadog.DataDogRepository as ErrorHandler
import lanvetec.enterpriseid.EnterpriseIdRepository
import com.example.app.core.domain.login.LoginRepository
import com.example.passport.android.shared.SharedRepository
import com.example.passport.android.shared.billing.BillingManager
import app.addon.repository.AddonRepository
import com.example.passport.android.shared.data.analytics.AnalyticsTracker
import com.example.app.core.data.repository.braze.BrazeRepository
import com.example.app.core.data.repository.braze.BrazeRepositoryImpl
import com.example.mobile.app.data.repository.calendar.ProductCalendarRepository
import app.cart.CartRepository
import app.cart.CartRepositoryImpl
import app.order.modify.CatalogRepository
import com.example.passport.android.shared.data.category.CategoryProductApi
import com.example.passport.android.shared.data.checkout.CartUseCase
import com.example.mobile.app.data.repository.clickstream.ClickstreamService
import content.api.ContentApi
import dynamicprice.api.DynamicPriceApi
import app.home.HomeHeroState
import app.home.HomeRepository
import app.home.message.HomeMessageProvider
import app.ideas.IdeasRepository
import inappupdate.InAppUpdateRepository
import app.cyromex.CyroMexRepository
import app.loyalty.api.LoyaltyApi
import app.notice.NoticeStore
import com.example.passport.android.shared.data.occasion.OccasionRepository
import order.api.OrderApi
import app.passport.repository.PassportManager
import com.example.passport.android.shared.data.product.ProductApi
import com.example.app.core.data.repository.profile.ProfileRepository
import review.ReviewRepository
import app.search.history.SearchRepository
import shop.page.content.impl.ShopRepository
import app.subscription.repository.SubscriptionService
import com.example.mobile.app.data.repository.topproducts.TopProductsRepository
import app.analytics.tracking.ApptimizeVariantSource
import com.example.passport.android.shared.data.tracking.EnterpriseAnalyticsTracker
import app.analytics.tracking.FeatureFlags
import app.account.api.impl.repository.DeepLinkRepository
import payment.venmo.KlarnaPaymentContract
import payment.venmo.VenmoPaymentContract

import org.koin.dsl.module

/**
 * Because the value is internal, it is visible only inside its compilation module, and it takes
 * effect only once it is handed to Koin's module loading.
 */
internal val AppModule = module {

    // The type argument is the lookup key, not the implementation class: callers must request
    // LoginRepository, and a request for the implementation class finds nothing here.
    single<LoginRepository> { LoginRepositoryImpl() }

    single<ProductApi> { ProductApiImpl() }
    single<CategoryProductApi> { CategoryProductApiImpl() }
    single<CartRepository> { CartRepositoryImpl() }
    single<HomeRepository> { HomeRepositoryImpl() }
    single<TopProductsRepository> { TopProductsRepositoryImpl() }
    single<ContentApi> { ContentApiImpl() }
    // get() resolves the constructor argument by its inferred parameter type. If no definition
    // matches, the error is thrown when CartUseCase is first requested, not when the module loads.
    single<CartUseCase> { CartUseCase(get()) }
    single<OccasionRepository> { OccasionRepository() }
    single<ProductCalendarRepository> {  ProductCalendarRepository() }
    single<HomeHeroState> { HomeHeroManager() }
    single<EnterpriseIdRepository> { EnterpriseIdRepositoryImpl() }
    single<SearchRepository> { SearchRepositoryImpl() }
    single<PassportManager> { PassportManager() }
    single<LoyaltyApi> { LoyaltyApiImpl() }
    single<ReviewRepository> { ReviewRepositoryImpl() }
    single<AnalyticsTracker> { AnalyticsTrackerImpl() }
    single<BrazeRepository> { BrazeRepositoryImpl() }
    single<NoticeStore> { NoticeStore() }
    single<OrderApi> { OrderApiImpl() }
    single<ProfileRepository> { ProfileRepositoryImpl() }
    single<CyroMexRepository> { CyroMexRepositoryImpl() }
    // ErrorHandler is only an import alias, so this binding is keyed by DataDogRepository and is
    // found by requests for that type.
    single<ErrorHandler> { ErrorHandlerImpl() }
    single<FeatureFlags> { FeatureFlagsImpl() }
    single<EnterpriseAnalyticsTracker> { EnterpriseAnalyticsTrackerImpl() }
    single<ApptimizeVariantSource> { ApptimizeVariantSourceImpl() }

    single<InAppUpdateRepository> { InAppUpdateManager() }
    single<ShopRepository> { ShopRepositoryImpl() }
    single<IdeasRepository> { IdeasRepositoryImpl() }
    single<DeepLinkRepository> { deepLinkRepositoryImpl() }
    single<ClickstreamService> { ClickstreamServiceImpl() }

    // From here, each injection builds a new object, so callers never share state through these
    // instances. For the two payment contracts, get() runs again on every creation.
    factory<VenmoPaymentContract> { VenmoContractImpl(get()) }
    factory<KlarnaPaymentContract> { KlarnaContractImpl(get()) }
    factory<AddonRepository> { AddonRepositoryImpl() }
    factory<SubscriptionService> { SubscriptionServiceImpl() }
    factory<BillingManager> { BillingManagerImpl() }
    // These are single definitions again, so each provider keeps whatever its get() resolved at
    // first creation for as long as the container lives.
    single <HomeMessageProvider> { HomeMessageProvider(get()) }
    single <SharedRepository> { SharedRepository(get()) }
    single <CatalogRepository> { CatalogRepositoryImpl() }
    single <DynamicPriceApi> { DynamicPriceApiImpl() }
}
