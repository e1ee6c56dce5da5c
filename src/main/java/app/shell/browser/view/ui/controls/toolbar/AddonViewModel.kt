package app.shell.browser.view.ui.controls.toolbar

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.CartRepository
import app.cart.model.Addon
import app.cart.model.AddonsWrapUpsToCartRequest
import app.cart.model.AnalyticsEvent
import app.main.helpers.events.NavigationHelper
import app.network.ApiErrorHandler
import app.network.constants.Result as ApiResult
import app.resources.R
import app.support.AnalyticsTracker
import app.support.EventStream
import app.support.SingleLiveEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The add-ons screen after a product went into the cart: the cart item that was added, the add-on
 * groups and wrap-ups offered for it (the screen's arguments), and the two ways on, to the cart or
 * back to shopping, each first adding the add-ons the shopper chose.
 */
class AddonViewModel(savedStateHandle: SavedStateHandle) : ViewModel(), KoinComponent {
    private val cartRepository: CartRepository by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val eventBus: EventStream by inject()
    private val resources: Resources by inject()

    private val cartItemId: String = savedStateHandle["cartItemId"] ?: ""
    val addOns = MutableStateFlow(savedStateHandle.get<List<Addon>>("addons").orEmpty())
    val cartItem = MutableStateFlow(cartRepository.items.value.firstOrNull { it.cartItemId == cartItemId })
    val appBarTitle: String = resources.getString(R.string.copy_module_product_detail_header_added_to_cart)
    val isLoading = MutableStateFlow(false)
    val errorMessage = SingleLiveEvent<String?>()
    /** The name of the add-on that could not be added. */
    val addonWrapErrorMessage = SingleLiveEvent<String?>()

    /** The chosen skus, each with the add-on group or wrap-up it belongs to. */
    val addonsAndWrapUps: List<Pair<Addon, Addon.AddonSku>>
        get() = addOns.value.flatMap { addon -> addon.addonSkus.filter { it.isSelected }.map { addon to it } }

    fun trackEvent(event: AnalyticsEvent, paramName: String, value: String?) =
        analyticsTracker.trackEvent(event, mapOf(paramName to value))

    fun proceedToCart() = addAddonsAndThen { NavigationHelper.navigateTo(eventBus, R.id.screen_cart) }

    fun continueShopping() = addAddonsAndThen { NavigationHelper.navigateBack(eventBus) }

    private fun addAddonsAndThen(next: () -> Unit) {
        val chosen = addonsAndWrapUps
        if (chosen.isEmpty()) return next()
        viewModelScope.launch {
            isLoading.value = true
            val products = chosen.map { (addon, sku) ->
                AddonsWrapUpsToCartRequest.ProductEntry(
                    lineItemType = addon.itemType, brandCode = sku.brandId.orEmpty(),
                    productCode = sku.partNumber.orEmpty(), productId = sku.id
                )
            }
            val result = cartRepository.addAddonsWrapUpsToCart(AddonsWrapUpsToCartRequest(cartItemId, products))
            isLoading.value = false
            when (result) {
                is ApiResult.Success -> next()
                is ApiResult.Failure -> {
                    errorMessage.value = ApiErrorHandler.handleError(result.error)
                    addonWrapErrorMessage.value = chosen.first().second.name.orEmpty()
                }
            }
        }
    }
}
