/*
 * Declares a Koin module that registers the domain-layer use cases and helpers so other components
 * can get them by type. Each constructor argument comes from get(), which Koin resolves against
 * definitions in any loaded module when the instance is first needed, so declaration order here
 * does not matter.
 */
package app.bootstrap.koin

import com.example.android.app.domain.account.GetProfileUseCase
import app.account.usecase.GetUserInitialsUseCase
import app.account.usecase.ModifyPasswordUseCase
import app.account.usecase.ModifyProfileUseCase
import app.account.usecase.ProfileChangeChecker
import app.countries.CountryListProvider
import app.countries.GetCountriesUseCase
import app.firstlaunch.DismissFirstLaunchUseCase
import app.firstlaunch.ShowFirstLaunchLiveNotificationUseCase
import app.greeting.WelcomeMessageProvider
import app.pricing.location.LocationTypeProvider
import app.shell.browser.view.domain.order.GetOrdersUseCase
import lanvetec.passportmodal.ShowPassportModalUseCase
import app.domain.usecase.ProfileUseCase
import app.recommendedproducts.ContactsWithAddressesAndOccasionsUseCase
import app.recommendedproducts.JsonParser2
import app.recommendedproducts.RecommendedProductsUseCase
import web.signin.usecase.GuestLoginUseCase
import web.signin.usecase.WebSignInUseCase
import com.example.android.app.ui.menu.settings.SettingsController
import app.ui.personalize.ProductDetailsByPartNumberUseCase
import org.koin.dsl.module

val domainModule = module {

    // single creates one shared instance on first request and hands that same instance to every
    // later caller.
    single { DismissFirstLaunchUseCase(get()) }
    single { ShowFirstLaunchLiveNotificationUseCase(get(), get()) }
    single { ShowPassportModalUseCase(get(), get(), get()) }

    single {
        GetOrdersUseCase(
            get()
        )
    }

    single {
        ProfileChangeChecker(
            get()
        )
    }
    single { GetProfileUseCase(get()) }
    single { ModifyProfileUseCase(get()) }
    single {
        GetUserInitialsUseCase(
            get()
        )
    }

    single {
        ModifyPasswordUseCase(

            get(),
            get(),
            get()
        )
    }
    single { CountryListProvider() }
    single { ProfileUseCase(get()) }
    // factory builds a fresh instance on every request, so these entries keep no state between
    // callers.
    factory { RecommendedProductsUseCase(get()) }
    factory { LocationTypeProvider() }
    factory { WelcomeMessageProvider() }
    factory { GetCountriesUseCase() }
    factory { SettingsController(get(), get()) }
    factory { ProductDetailsByPartNumberUseCase(get()) }
    factory { JsonParser2(get(), get(), get()) }
    single { ContactsWithAddressesAndOccasionsUseCase(get()) }

    // Each get() is resolved by its constructor parameter type; a type with no binding in any
    // loaded module makes creation fail when this is first requested.
    single {
        WebSignInUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    single { GuestLoginUseCase(get(), get()) }
}
