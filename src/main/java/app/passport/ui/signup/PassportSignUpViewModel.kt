/*
 * Backs the passport sign-up screen with a fixed list of benefit tiles and the passport price
 * taken from the injected repository. It turns sign-up and sign-in taps into navigation events on
 * the event stream. Analytics events are sent only in the celebration flavor, while navigation
 * happens in every flavor.
 */
package app.passport.ui.signup

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import app.resources.R
import app.cart.model.AnalyticsEvent
import app.cart.model.CartSection
import app.cart.model.LoginOrigin
import app.cart.model.TitleIcon
import app.passport.repository.PassportManager
import app.support.AnalyticsTracker
import app.support.AppFlavor
import app.support.EventStream
import app.support.events.navigateTo
import app.support.mapState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import util.strings.ResourceStrings

class PassportSignUpViewModel : ViewModel(), KoinComponent {
    private val eventBus: EventStream by inject()
    private val passportRepository: PassportManager by inject()
    private val analyticsTracker: AnalyticsTracker by inject()

    /**
     * Starts as an empty list and stays empty until onLoadPassportBenefits runs. The fragment
     * collects it into the grid adapter.
     */
    val passportBenefits = MutableStateFlow<List<TitleIcon>>(listOf())
    /**
     * Maps the repository's price flow with an identity function to expose it as a StateFlow.
     */
    val passportPrice: StateFlow<Double> = passportRepository.passportPrice.mapState { it }

    fun onLoadPassportBenefits() {
        // Each call replaces the whole list with the same four tiles. The dimension pair for each
        // icon is passed to TitleIcon as it stands.
        passportBenefits.value = listOf(
            TitleIcon(
                resIcon = R.drawable.ic_truck_passport,
                title = "Free standard shipping / no service charge",
                dimension = Pair(75, 38)
            ),
            TitleIcon(
                resIcon = R.drawable.ic_bag,
                title = ResourceStrings.lookupStringFlagged("10233"),
                dimension = Pair(44, 44)
            ),
            TitleIcon(
                resIcon = R.drawable.ic_crystal,
                title = "Exclusive content and access",
                dimension = Pair(56, 52)
            ),
            TitleIcon(
                resIcon = R.drawable.ic_book,
                title = "Address book & reminders",
                dimension = Pair(55, 50)
            )
        )
    }

    fun onSignUpClicked() {
        if (AppFlavor.isCelebrationApp()) {
            analyticsTracker.trackEvent(
                AnalyticsEvent.CTA_CLICK,
                bundleOf(CartSection.PASSPORT.value to "/cart")
            )
        }
        // Opens the cart screen with addPassportToCart set to true, whether or not the analytics
        // branch ran.
        navigateTo(eventBus, R.id.screen_cart, bundleOf("addPassportToCart" to true))
    }

    fun onSignInClicked() {
        if (AppFlavor.isCelebrationApp()) {
            analyticsTracker.trackEvent(
                AnalyticsEvent.MEMBER_CLICK,
                bundleOf(CartSection.PASSPORT.value to "member_sign_in")
            )
            // A sign-in tap sends two events, a member click and then a sign-in click, before
            // navigating.
            analyticsTracker.trackEvent(
                AnalyticsEvent.SIGN_IN_CLICK,
                bundleOf(CartSection.PASSPORT.value to "/login")
            )
        }
        navigateTo(
            eventBus,
            R.id.screen_login,
            bundleOf(ResourceStrings.lookupStringFlagged("10234") to LoginOrigin.PASSPORT)
        )
    }
}
