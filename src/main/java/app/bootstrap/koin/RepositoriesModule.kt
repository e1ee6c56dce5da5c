/*
 * Registers the app's repositories and trackers with Koin, each bound to its interface type, so
 * callers ask for the interface and get the matching implementation. Every implementation is built
 * with a no-argument constructor, so none of them takes anything else from the container. Types
 * registered with single share one instance per Koin container; those registered with factory get
 * a fresh object on every request.
 */
package app.bootstrap.koin

import app.cart.CartRepository
import app.cart.CartRepositoryImpl
import app.analytics.kochava.AnalyticsTracker
import app.analytics.kochava.KochavaTracker
import app.passport.repository.PassportManager
import app.passport.repository.PassportRepositoryImpl as PassportManagerImpl
import com.example.app.core.data.repository.braze.BrazeRepository
import com.example.app.core.data.repository.braze.BrazeRepositoryImpl
import com.example.mobile.app.data.repository.calendar.ProductCalendarRepository
import com.example.app.core.data.repository.calendar.ProductCalendarRepositoryImpl
import enterprise.identity.repository.EnterpriseIdRepositoryImpl
import app.home.HomeHeroState
import app.home.HomeHeroStateImpl
import app.cyromex.CyroMexRepository
import app.cyromex.CyroMexRepositoryImpl
import com.example.app.core.data.repository.login.LoginRepositoryImpl
import app.loyalty.api.CustomerRepositoryImpl
import app.loyalty.api.LoyaltyApi
import app.notice.DefaultNoticeStore
import app.notice.NoticeStore
import order.api.OrderApi
import order.api.OrderRepositoryImpl
import app.product.repository.ProductApi
import app.product.repository.ProductRepositoryImpl
import com.example.app.core.data.repository.profile.ProfileRepository
import com.example.app.core.data.repository.profile.ProfileRepositoryImpl
import review.ReviewRepository
import review.ReviewRepositoryImpl
import app.search.history.SearchRepository
import app.search.history.SearchRepositoryImpl
import app.subscription.repository.SubscriptionRepository
import app.subscription.repository.SubscriptionRepositoryImpl
import lanvetec.enterpriseid.EnterpriseIdRepository
import com.example.app.core.domain.login.LoginRepository
import org.koin.dsl.module
import app.ideas.IdeasPageContentRepositoryImpl
import app.ideas.IdeasRepository
import app.category.repository.CategoryRepositoryImpl
import app.category.repository.ProductApi as CategoryProductApi
import shop.page.content.impl.ShopPageContentRepositoryImpl
import shop.page.content.impl.ShopRepository
import app.addon.repository.AddonRepository
import app.addon.repository.AddonRepositoryImpl
import payment.venmo.KlarnaPaymentContract
import payment.venmo.KlarnaPaymentRepositoryImpl
import payment.venmo.VenmoPaymentContract
import payment.venmo.VenmoPaymentViewModel

/**
 * Nothing here can be resolved until this module has been loaded into a running Koin container.
 */
val repositoriesModule = module {
    // A single is created lazily on the first request and then reused, so any state it holds is
    // shared by every caller.
    single<LoginRepository> { LoginRepositoryImpl() }
    // This ProductApi and the CategoryProductApi bound below are different types from different
    // packages, so each keeps its own binding.
    single<ProductApi> { ProductRepositoryImpl() }
    single<ProductCalendarRepository> { ProductCalendarRepositoryImpl() }
    single<HomeHeroState> { HomeHeroStateImpl() }
    single<EnterpriseIdRepository> { EnterpriseIdRepositoryImpl() }
    single<SearchRepository> { SearchRepositoryImpl() }
    single<PassportManager> { PassportManagerImpl() }
    single<LoyaltyApi> { CustomerRepositoryImpl() }
    single<ReviewRepository> { ReviewRepositoryImpl() }
    // A factory builds a new KochavaTracker each time it is injected, so callers never share
    // tracker state.
    factory<AnalyticsTracker> { KochavaTracker() }
    single<BrazeRepository> { BrazeRepositoryImpl() }
    single<NoticeStore> { DefaultNoticeStore() }
    single<OrderApi> { OrderRepositoryImpl() }
    single<ProfileRepository> { ProfileRepositoryImpl() }
    single<CyroMexRepository> { CyroMexRepositoryImpl() }
    single<SubscriptionRepository> { SubscriptionRepositoryImpl() }
    // Each injection of AddonRepository gets its own instance rather than a shared one.
    factory<AddonRepository> { AddonRepositoryImpl() }
    single<CartRepository> { CartRepositoryImpl() }
    single<ShopRepository> { ShopPageContentRepositoryImpl() }
    single<IdeasRepository> { IdeasPageContentRepositoryImpl() }
    // CategoryProductApi is an import alias, and Koin keys the binding by the real type behind it.
    single<CategoryProductApi> { CategoryRepositoryImpl() }
    // Both payment contracts are factories, so each lookup returns a new object and nothing
    // carries over between lookups.
    factory<KlarnaPaymentContract> { KlarnaPaymentRepositoryImpl() }
    factory<VenmoPaymentContract> { VenmoPaymentViewModel() }
}
