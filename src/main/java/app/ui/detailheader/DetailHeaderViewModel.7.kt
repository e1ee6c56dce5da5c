package app.ui.detailheader

import android.text.Html
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.model.AddToCartRequest
import app.cart.model.Addon
import app.cart.model.Product
import app.cart.model.Product2
import app.cart.model.Product4
import app.cart.model.SkuItem
import app.main.helpers.events.NavigationHelper
import app.pricing.dynamic.SkuPriceRules
import app.strings.StringLookup
import app.support.AddressUtils
import app.ui.location.SimpleDeliveryDateController
import app.ui.location.SimpleLocationSelectorController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class DetailHeaderViewModel : ViewModel(), KoinComponent {

    private val isLoading = MutableStateFlow(false)
    private val isSubscriptionProductInCart: StateFlow<Boolean> = MutableStateFlow(false)
    private val cartItemId = MutableStateFlow("")
    private val selectedCountryCode = MutableStateFlow("")

    private val isFirstAvailableSelected = MutableStateFlow(false)
    private val isNextAvailableSelected = MutableStateFlow(false)
    private val isSelectADateSelected = MutableStateFlow(false)
    private val selectedDate = MutableStateFlow(null as String?)
    private val selectedDateCharge = MutableStateFlow(null as String?)

    // region | Location |
    private val locationSelectorController = SimpleLocationSelectorController(viewModelScope) {}
    private val zipCode = MutableStateFlow<String?>(null)
    private val selectedLocationType = MutableStateFlow<String?>(null)
    val allLocationTypes: StateFlow<List<String>?> = MutableStateFlow<List<String>?>(null)

    /**
     * Set to true once a recipient's zip code and location type have been applied.
     */
    private val isUserChangeLocationType = MutableStateFlow(false)

    private val recipientDetail = MutableStateFlow<AddToCartRequest.Recipient?>(null)
    // endregion

    private val recipientAddressInvalidErrorMessage = MutableStateFlow("")

    // region | Delivery Date |
    val deliveryDateController = SimpleDeliveryDateController(
        viewModelScope,
        getCalendarTypeValue = { DataType.OCCASION.calendarTypeValue() }
    )
    // endregion

    // region Get Sku
    val addToCartBtnLabel = MutableStateFlow("")
    val addToCartEnabled: StateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Collected eagerly so beginCheckout reads a current value. Until the first emission this is
     * false, which counts as not logged in.
     */
    private val isLoggedIn = appFlag("EMERALD_SESSION_MANAGER").booleanFlow.stateInViewModel(false)
    private fun <T> Flow<T>.stateInViewModel(initialValue: T): StateFlow<T> =
        stateIn(viewModelScope, SharingStarted.Eagerly, initialValue)
    // endregion

    // region | NavigationHelper |
    private fun navigateToAddons(addons: List<Addon>) {
        isLoading.value = false
        val bundle = bundleOf(
            "cartItemId" to cartItemId.value,
            "addons" to addons
        )
        NavigationHelper.navigate(getEventBus(), R.id.screen_addon, bundle)
        // Runs after the bundle is built, so the cart item id has already been captured for the
        // addon screen.
        resetAddToCartData()
    }
    // endregion

    // region | Subscription |
    fun beginCheckout() {
        // Users who are not logged in are sent to login only when the cart holds a subscription
        // product. Every other case pops straight back to the cart.
        if (isSubscriptionProductInCart.value && !isLoggedIn.value) {
            NavigationHelper.navigate(getEventBus(),
                R.id.action_pop_to_cart,
                bundleOf("isNavigateToLoginScreen" to true)
            )
        } else {
            NavigationHelper.navigate(getEventBus(), R.id.action_pop_to_cart)
        }
    }
    // endregion

    // region | Recipient Address |
    fun checkValidZipCodeLocationTypeAndSetRecipientAddress(recipient: AddToCartRequest.Recipient?) {
        // A null recipient is ignored and leaves any earlier error message as it was.
        recipient?.let { recipients ->
            if (recipients.zipCode.isNullOrEmpty().not()) {
                // Rejects only when the location types are loaded and lack this type. A null list
                // falls through and is accepted. A missing recipient type is matched as "".
                if (allLocationTypes.value?.contains(recipients.locationType ?: "") == false) {
                    recipientAddressInvalidErrorMessage.value =
                        getResources().getString(R.string.invalid_location_type_for_product)
                } else {
                    val zipCode = AddressUtils.normalizeZipCode(recipients.zipCode)
                    recipientDetail.value = recipients
                    locationSelectorController.zipCode.value = zipCode
                    selectedLocationType.value = recipients.locationType
                    locationSelectorController.setAndValidateZipCode(zipCode)
                    // Set last, only after the zip code and location type have been applied to the
                    // controller.
                    isUserChangeLocationType.value = true
                }
            } else {
                recipientAddressInvalidErrorMessage.value =
                    getResources().getString(R.string.missing_zipcode_message)
            }
        }
    }

    fun clearSelectedDate() {
        isFirstAvailableSelected.value = false
        isNextAvailableSelected.value = false
        isSelectADateSelected.value = false
        selectedDate.value = null
        selectedDateCharge.value = null
        deliveryDateController.selected.value = null
        // The cache is cleared in a coroutine, so it may finish after this method returns. The
        // selection fields above are already reset by then.
        viewModelScope.launch {
            deliveryDateController.clearCalendarCache()
        }
    }
    fun deliveryDateSelection(
        first: Boolean,
        next: Boolean,
        selectADate: Boolean
    ) {
        isFirstAvailableSelected.value = first
        isNextAvailableSelected.value = next
        isSelectADateSelected.value = selectADate
    }
    // endregion

    private fun Product.applyDynamicPricing(
        productPricingDetails: Map<String, SkuPriceRules>?,
        productSku: Product2
    ): Product {
        // Returns this product unchanged when there is no pricing map or no rule whose part number
        // matches the sku id. If several rules match, the first one is used.
        if (productPricingDetails == null) return this
        val productPricing = productPricingDetails.values.firstOrNull {
            it.partNumber == productSku.id
        } ?: return this

        val skuSalePrice = productPricing.skuDynamicPriceDetail.sale.firstOrNull()?.total
        val skuRetailPrice = productPricing.skuDynamicPriceDetail.retail.firstOrNull()?.total

        // Sale price wins when present. List price is kept only as a strike-through when sale is
        // lower, with a missing price counted as 0.0. For example, sale 40.0 and retail 50.0 give
        // offer 40.0 and list 50.0, while equal prices give list null.
        return copy(
            offerPrice = skuSalePrice ?: skuRetailPrice,
            listPrice = if ((skuSalePrice ?: 0.0) < (skuRetailPrice ?: 0.0)) {
                skuRetailPrice
            } else {
                null
            },
            dynamicPriceRules = productPricing.priceRules,
            productPricingDetail = productPricing.skuDynamicPriceDetail
        )
    }

    /**
     * Flag 0 is the legacy HTML parsing mode.
     */
    private fun Product4.describeDeliveryOption(): CharSequence =
        Html.fromHtml(name, 0)

    private fun formatDeliveryMessage(deliveryMessage: String): String {
        val uppercaseMessage = deliveryMessage.uppercase()

        // The match ignores case and looks for "NOW" anywhere in the text. A match replaces the
        // whole message.
        return if (uppercaseMessage.contains("NOW")) {
            StringLookup.lookupString("10169")
        } else {
            deliveryMessage
        }
    }

    private fun SkuItem.formatSkuLabel(): CharSequence? {
        val deliveryType = product
            ?.availability
            ?.productDeliveryType
            ?.uppercase()
        // Only the uppercased delivery type is normalised, not the looked-up string it is compared
        // with. A null or unknown type gives no label.
        val message: Int = when (deliveryType) {
            StringLookup.lookupString("10171") -> R.string.label_module_product_detail_header_copy_gpt
            "FPT" -> R.string.label_module_product_detail_header_copy_fpt
            else -> return null
        }
        return getResources().getString(message)
    }
}
