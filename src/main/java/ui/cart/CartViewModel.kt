/*
 * Backs the cart screen with flows the view binds to, filled from the injected CartRepository.
 * loadCart fetches the cart, and showCart copies its items, count, total and Passport state into
 * this model's flows. Only a non-empty cart goes on to fetch wrap-ups and recommended products.
 * Each cart change (quantity, remove, Passport) goes through runCartChange, which re-reads the
 * cart afterwards. Navigation and dialogs go out as events on the EventStream through
 * NavigationHelper. A direct-to-checkout request stored with setDirectNavigateToCheckoutScreen is
 * honoured once, after the next successful load of a non-empty cart.
 */
package ui.cart

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.addon.repository.AddonRepository
import app.campaign.models.Recommendations
import app.cart.CartRepository
import app.cart.model.Addon
import app.cart.model.CartModels
import app.cart.model.ContentSection
import app.cart.model.PassportAddOnState
import app.cart.model.Personalization
import app.cart.model.ProductContent
import app.cart.model.ProductDeliveryType
import app.main.helpers.events.NavigationHelper
import app.network.ApiErrorHandler
import app.network.constants.Result as ApiResult
import app.recommendedproducts.RecommendedProductsUseCase
import app.resources.R
import app.support.EventStream
import app.support.NetworkConnection
import app.support.mapState
import app.strings.StringLookup
import app.ui.personalize.ProductDetailsByPartNumberUseCase
import com.example.app.core.domain.login.LoginRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The cart screen: the cart's recipients and items as the cart service answers them, their count
 * and total, the Passport line, and the actions on items (quantity, remove, price breakdown).
 */
class CartViewModel : ViewModel(), KoinComponent {
    /**
     * Resolved lazily through Koin on first use; showCart reads this repository's flows after each
     * load or change.
     */
    private val checkoutRepository: CartRepository by inject()
    private val loginRepository: LoginRepository by inject()
    private val addonRepository: AddonRepository by inject()
    private val recommendedProductsUseCase: RecommendedProductsUseCase by inject()
    private val productDetailsByPartNumberUseCase: ProductDetailsByPartNumberUseCase by inject()
    private val eventBus: EventStream by inject()
    private val resources: Resources by inject()
    private val appContext: Context by inject()
    val networkConnection: NetworkConnection by inject()

    var userRedirectFromPushNotificationOrDeepLink = false
    /** Null until the pre-checkout sign-in test is resolved; false once that screen was shown. */
    var isShowPreCheckoutSignInScreen: Boolean? = null
    private var isDirectNavigateToCheckoutScreen = false

    /**
     * Reading the label here resolves the injected Resources while the view model is being
     * constructed.
     */
    val title = MutableStateFlow<String?>(resources.getString(R.string.label_cart))
    val isLoading = MutableStateFlow(false)
    /** An empty message shows nothing. */
    val errorMessage = MutableStateFlow("")
    val isInvalidQuantity = MutableStateFlow(false)
    /**
     * The repository's own flow is passed through rather than copied, so it follows the repository
     * without any help from showCart.
     */
    val recipients: StateFlow<List<CartModels.Recipient>> = checkoutRepository.recipients
    val isEmptyCart = MutableStateFlow(false)
    val itemQuantity = MutableStateFlow(0)
    val orderTotal = MutableStateFlow(0.0)
    val passportItem = MutableStateFlow<CartModels.CartItem2?>(null)
    val showPassportAdded = MutableStateFlow(false)
    /** The add-on offer while the cart holds no Passport; null hides it. */
    val passportAddOn = MutableStateFlow<PassportAddOnState?>(null)
    /**
     * Derived from passportAddOn: true for either add-on offer, false once a Passport is in the
     * cart.
     */
    val showPassportAddOn: StateFlow<Boolean> = passportAddOn.mapState { it != null }
    val recommendedProducts = MutableStateFlow<List<ProductContent>?>(null)
    val recommendedProductsResponse = MutableStateFlow<Recommendations?>(null)
    /** The wrap-ups offered with a non-empty cart; emitted only after the cart has loaded. */
    val addons = MutableSharedFlow<List<Addon>?>()
    val otherPageBlocks = MutableStateFlow<List<ContentSection>>(emptyList())
    val isClickstreamEventLogged = MutableStateFlow(false)

    /**
     * On failure only errorMessage changes, so the cart state from the last load stays shown.
     */
    fun loadCart() {
        viewModelScope.launch {
            isLoading.value = true
            val result = checkoutRepository.loadCheckout(reload = true)
            isLoading.value = false
            when (result) {
                is ApiResult.Success -> {
                    // showCart must run first, because both checks below read isEmptyCart, which
                    // it sets from the freshly loaded items.
                    showCart()
                    if (!isEmptyCart.value) loadAddonsAndRecommendedProducts()
                    // The flag is cleared before beginCheckout so that a later reload does not
                    // navigate again. With an empty cart it stays set and waits for a load that
                    // finds items.
                    if (isDirectNavigateToCheckoutScreen && !isEmptyCart.value) {
                        isDirectNavigateToCheckoutScreen = false
                        beginCheckout()
                    }
                }
                is ApiResult.Failure -> errorMessage.value = ApiErrorHandler.handleError(result.error)
            }
        }
    }

    /**
     * The offer follows from two facts. With a Passport in the cart it is hidden (null). Without
     * one, an empty cart gets NON_PASSPORT_EMPTY_CART and a cart with items gets
     * NON_PASSPORT_ADD_TO_CART.
     */
    private fun showCart() {
        val passport = checkoutRepository.passportInCart?.value
        isEmptyCart.value = checkoutRepository.items.value.isEmpty()
        itemQuantity.value = checkoutRepository.cartItemQuantity.value
        // No loaded response yet gives a total of 0.0.
        orderTotal.value = checkoutRepository.lastLoadedResponse.value?.cartTotal ?: 0.0
        passportItem.value = passport
        showPassportAdded.value = passport != null
        passportAddOn.value = when {
            passport != null -> null
            isEmptyCart.value -> PassportAddOnState.NON_PASSPORT_EMPTY_CART
            else -> PassportAddOnState.NON_PASSPORT_ADD_TO_CART
        }
    }

    /**
     * Runs inside loadCart's coroutine, so the recommendations request starts only after the
     * wrap-ups result has been emitted. A failed wrap-up fetch emits null through getOrNull.
     */
    private suspend fun loadAddonsAndRecommendedProducts() {
        addons.emit(addonRepository.getWrapUps().getOrNull())
        recommendedProductsResponse.value = recommendedProductsUseCase(
            interactionName = resources.getString(R.string.clickstream_recommended_products_api_interaction_name),
            pageType = "cart"
        )
        // Null when there is no response or no product list; otherwise each product is mapped to a
        // ProductContent.
        recommendedProducts.value = recommendedProductsResponse.value?.products?.map { it.toContent() }
    }

    /**
     * Looks up the personalization for the item's parent product with its current lines. Success
     * opens the personalize dialog for that cart item; failure shows its message, or an empty one,
     * which shows nothing.
     */
    fun getPersonalizationProductDetails(cartItem: CartModels.CartItem2) {
        viewModelScope.launch {
            isLoading.value = true
            val result = productDetailsByPartNumberUseCase.invoke(
                cartItem.getProduct().parentProductCode,
                cartItem.getPersonalization()?.personalizationLines
            )
            isLoading.value = false
            when (result) {
                is ProductDetailsByPartNumberUseCase.PersonalizationResult.Success ->
                    showPersonalizationDialog(cartItem.cartItemId, result.personalization)
                is ProductDetailsByPartNumberUseCase.PersonalizationResult.Failure ->
                    errorMessage.value = result.errorMessage.orEmpty()
            }
        }
    }

    private fun showPersonalizationDialog(cartItemId: String, personalizeGiftData: Personalization?) {
        NavigationHelper.showDialog(
            eventBus, R.id.dialog_personalize_gift,
            bundleOf(
                "personalizeGiftData" to personalizeGiftData,
                "cartItemId" to cartItemId,
                StringLookup.lookup("9998") to true
            )
        )
    }

    /** A failed change of quantity shows the invalid-quantity dialog. */
    fun updateQuantity(cartItemId: String, quantity: Int) = runCartChange {
        // Set on every call, so a later successful change clears the flag raised by a failed one.
        checkoutRepository.updateQuantity(cartItemId, quantity).also {
            isInvalidQuantity.value = it is ApiResult.Failure
        }
    }

    fun removeItem(cartItemId: String) = runCartChange { checkoutRepository.removeItemFromCart(cartItemId) }

    fun setPassportMembership(isAdded: Boolean) = runCartChange { checkoutRepository.setPassport(isAdded, false) }

    /**
     * The spinner spans only the call, and a failure also sets errorMessage through
     * ApiErrorHandler. showCart runs on success and failure alike, so the flows are re-read from
     * the repository whichever the result.
     */
    private fun runCartChange(change: suspend () -> ApiResult<*>) {
        viewModelScope.launch {
            isLoading.value = true
            val result = change()
            isLoading.value = false
            if (result is ApiResult.Failure) errorMessage.value = ApiErrorHandler.handleError(result.error)
            showCart()
        }
    }

    /**
     * Only stored here; loadCart reads it and clears it.
     */
    fun setDirectNavigateToCheckoutScreen(isDirect: Boolean) {
        isDirectNavigateToCheckoutScreen = isDirect
    }

    fun navigateToLoginScreen() {
        NavigationHelper.navigate(eventBus, R.id.screen_login, bundleOf("isNavigateToCheckoutScreen" to true))
    }

    /**
     * Signed-in accounts go straight to checkout; any other user goes to the checkout sign-in
     * screen first.
     */
    fun beginCheckout() {
        if (loginRepository.isAccountLoggedIn()) {
            NavigationHelper.navigate(eventBus, R.id.screen_checkout)
        } else {
            NavigationHelper.navigate(eventBus, R.id.screen_checkout_sign_in)
        }
    }

    fun goToShopLanding() {
        NavigationHelper.navigate(eventBus, R.id.shop_nav_graph)
    }

    /**
     * The delivery type passed to the dialog is derived from the product's productType.
     */
    fun navigateToPriceBreakdownDialog(cartItem: CartModels.CartItem2) {
        NavigationHelper.showDialog(
            eventBus, R.id.dialog_price_breakdown,
            bundleOf(
                "productDeliveryType" to ProductDeliveryType.getProductDeliveryType(cartItem.getProduct().productType),
                StringLookup.lookup("9999") to cartItem.pricingBreakDown
            )
        )
    }

    fun onCallUsClicked() {
        // FLAG_ACTIVITY_NEW_TASK is required because the injected context, not an activity, starts
        // the dialer.
        val uri = Uri.fromParts("tel", resources.getString(R.string.app_contact_number), null)
        try {
            appContext.startActivity(Intent(Intent.ACTION_DIAL, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // no app can dial
        }
    }

    fun updateClickstreamEvent(isEventLogged: Boolean) {
        isClickstreamEventLogged.value = isEventLogged
    }
}
