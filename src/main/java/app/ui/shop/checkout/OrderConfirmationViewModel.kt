/*
 * Backs the order confirmation screen. loadContents fetches the page content, mirrors the cart's
 * order number into a state flow, and decides whether to offer the rate-app dialog. It makes that
 * decision after a delay set in resources, using a visit counter kept in shared preferences. All
 * dependencies come from Koin injection. The other methods send navigation requests to the event
 * stream, start an intercept, and record a review click in preferences.
 */
package app.ui.shop.checkout

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.model.ContentSection
import app.cart.CartRepository
import content.api.ContentApi
import app.support.EventStream
import app.support.PassportTierHelper
import app.support.SingleLiveEvent
import app.support.coroutine.AppInitializer
import app.support.navigation.navigateToAction
import app.support.navigation.showRateAppPrompt
import app.support.toBooleanOrDefault
import app.support.toIntOrDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import strings.codec.ResourceStrings

class OrderConfirmationViewModel : ViewModel(), KoinComponent {

    val eventBus: EventStream by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val pageContentRepository: ContentApi by inject()
    val checkoutRepository: CartRepository by inject()
    private val sharedPreferences: SharedPreferences by inject()
    private val resources: Resources by inject()

    var isPageLoaded = false
    val passportTierHelper = PassportTierHelper(viewModelScope)

    private val _pageContent = MutableStateFlow<ContentSection?>(null)
    val pageContent: StateFlow<ContentSection?> = _pageContent

    val orderNumber = MutableStateFlow(ResourceStrings.get("11280"))
    val email = MutableStateFlow(ResourceStrings.get("11280"))
    val cartId = MutableStateFlow(ResourceStrings.get("11280"))

    val isShowRateOurAppDialog = SingleLiveEvent<Boolean>()

    fun loadContents() {
        // The three child coroutines run at the same time under viewModelScope, so all of them are
        // cancelled when the view model is cleared.
        viewModelScope.launch {
            launch {
                _pageContent.value = pageContentRepository.getOrderConfirmationPage().getOrNull()
            }
            launch {
                // Keeps collecting until cancelled. Each null or blank emission triggers a cart
                // fetch with the current cartId value.
                checkoutRepository.orderNumber.collect {
                    if (it.isNullOrBlank()) {
                        checkoutRepository.getCart(cartId.value)
                    }
                    // A null emission is published as an empty string. A blank string is published
                    // unchanged.
                    orderNumber.value = it ?: ""
                }
            }
            launch {
                delay(resources.getInteger(R.integer.millis_order_confirmation_review_dialog_delay).toLong())
                val suppressDialog = sharedPreferences.getBoolean(
                    ResourceStrings.get("11192"),
                    false
                ).toBooleanOrDefault()
                // The stored count is incremented on every visit. For example, a stored 5 becomes
                // 6, and 6 % 5 == 1 offers the dialog; a stored 2 becomes 3, which does not.
                val shownCount = sharedPreferences.getInt("pref_rate_app_dialog_shown_count", 0).toIntOrDefault() + 1
                // Offered on the first visit and every fifth one after that, unless suppressed.
                isShowRateOurAppDialog.value = !suppressDialog && (shownCount % 5 == 1)
                // The count is written back even when the dialog is suppressed, so visits keep
                // counting through suppression.
                sharedPreferences.edit {
                    putInt("pref_rate_app_dialog_shown_count", shownCount)
                }
            }
        }
    }

    fun navigateToCartScreen() {
        eventBus.navigateToAction(R.id.action_pop_to_cart)
    }

    fun navigateToShopLandingScreen() {
        eventBus.navigateToAction(R.id.action_pop_to_shop)
    }

    fun navigateToRateAppPrompt() {
        eventBus.showRateAppPrompt()
    }

    fun setupQualtricsAndDisplayIntercept() {
        // Launched on the injected scope rather than viewModelScope. It passes the intercept id
        // from resources, one callback parameter set to "true", and the value 5000.
        coroutineScope.launch {
            val qualtricsInterceptId =
                resources.getString(R.string.qualtrics_intercept_id_for_order_confirmation)
            val callBackParams = mapOf(
                ResourceStrings.get("11201") to "true"
            )
            AppInitializer.setupAndDisplayIntercept(
                qualtricsInterceptId,
                callBackParams,
                5000
            )
        }
    }

    fun updateIsLeaveAReviewClicked() {
        // Sets the flag to true. Nothing in this class clears it.
        sharedPreferences.edit {
            putBoolean(
                "pref_leave_a_review_clicked",
                true
            )
        }
    }

}
