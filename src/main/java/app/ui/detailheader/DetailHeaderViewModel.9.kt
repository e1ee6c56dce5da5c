package app.ui.detailheader

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.model.AddToCartRequest
import app.cart.model.CartOption
import app.cart.model.ProductDeliveryType as DeliveryType
import app.cart.model.Personalization
import app.cart.model.Product
import app.cart.model.Product4
import app.support.isPMallBrand
import app.support.navigation.navigate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.strings.StringLookup

@Suppress("TooManyFunctions")
class DetailHeaderViewModel : ViewModel(), org.koin.core.component.KoinComponent {

    /**
     * Like the other lateinit flows, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var product: StateFlow<Product4?>

    fun isRedirectToPersonalizationMakeSelection(): Boolean {
        // Send the user to make a gift selection only when the feature applies and nothing has
        // been chosen yet.
        return isPersonalizedGiftSelectionAvailable.value && selectedPersonalizeGiftData.value == null
    }

    private lateinit var isPersonalizedGiftSelectionAvailable: StateFlow<Boolean>

    private lateinit var isUserChangeLocationType: MutableStateFlow<Boolean>

    fun isUserChangeLocationType(): MutableStateFlow<Boolean> {
        return isUserChangeLocationType
    }

    private lateinit var isOutOfStock: StateFlow<Boolean>

    fun isOutOfStock(): StateFlow<Boolean> {
        return isOutOfStock
    }

    private var isSubscriptionProduct: Boolean = false

    /**
     * Only the add-to-cart path drops the chosen personalization. Other cart options keep it, so a
     * following flow can still use it.
     */
    fun resetAddToCartData() {
        isAddItemToCart.value = false
        pMallPersonalizationData.apply {
            if (selectedCartOption.value == CartOption.ADD_TO_CART) {
                value = null
            }
        }
    }

    fun reloadProductDetails() {
        // onLoadProductDetail only launches a coroutine, so the flag below is cleared right away,
        // before the reload finishes.
        onLoadProductDetail(true)
        reloadDynamicProductPrice.apply {
            value = false
        }
    }

    private lateinit var isLoggedIn: StateFlow<Boolean>

    fun isLoggedIn(): StateFlow<Boolean> {
        return isLoggedIn
    }

    private lateinit var isMember: MutableStateFlow<Boolean>

    fun isMember(): MutableStateFlow<Boolean> {
        return isMember
    }

    private var isPassportAdded = false

    fun isPassportAdded(): Boolean {
        return isPassportAdded
    }

    private lateinit var isLoading: MutableStateFlow<Boolean>

    fun isLoading(): MutableStateFlow<Boolean> {
        return isLoading
    }

    private lateinit var isOnSale: MutableStateFlow<Boolean>

    fun isOnSale(): MutableStateFlow<Boolean> {
        return isOnSale
    }

    private var isPassportAddedInitialState = false

    fun isPassportAddedInitialState(): Boolean {
        return isPassportAddedInitialState
    }

    private lateinit var reloadDynamicProductPrice: MutableStateFlow<Boolean>

    private var isSubscriptionEnabled: Boolean = false

    fun isSubscriptionEnabled(): Boolean {
        return isSubscriptionEnabled
    }

    private lateinit var isSubscriptionError: MutableStateFlow<Boolean>

    fun isSubscriptionError(): MutableStateFlow<Boolean> {
        return isSubscriptionError
    }

    private lateinit var isSubscriptionLoading: MutableStateFlow<Boolean>

    fun isSubscriptionLoading(): MutableStateFlow<Boolean> {
        return isSubscriptionLoading
    }

    private lateinit var isSubscriptionOptionSelected: MutableStateFlow<Boolean>

    fun isSubscriptionOptionSelected(): MutableStateFlow<Boolean> {
        return isSubscriptionOptionSelected
    }

    fun isSubscriptionProduct(): Boolean {
        return isSubscriptionProduct
    }

    fun isShowLocationType(): StateFlow<Boolean> {
        return isShowLocationType
    }

    fun isShowBuyNowButton(): StateFlow<Boolean> {
        return isShowBuyNowButton
    }

    @Suppress("UselessCallOnNotNull")
    fun isSubscriptionTypeDiscovery(): Boolean {
        // Exact, case-sensitive match. With no subscription list the value is empty, so the result
        // is false.
        return getSubscriptionListFromSelectedProductOption()?.subscriptionTypeName.orEmpty()
            .equals("Discovery")
    }

    private lateinit var isShowEditPersonalizationView: MutableStateFlow<Boolean>

    private lateinit var pMallPersonalizationData: MutableStateFlow<AddToCartRequest.Personalization?>

    fun isShowEditPersonalizationView(): MutableStateFlow<Boolean> {
        return isShowEditPersonalizationView
    }

    private lateinit var isMonthOnlyHDCategory: MutableStateFlow<Boolean>

    private lateinit var isAddItemToCart: MutableStateFlow<Boolean>

    private lateinit var selectedPersonalizeGiftData: MutableStateFlow<Personalization?>

    fun isMonthOnlyHDCategory(): MutableStateFlow<Boolean> {
        return isMonthOnlyHDCategory
    }

    private lateinit var isSelectADateSelected: MutableStateFlow<Boolean>

    private lateinit var isNextAvailableSelected: MutableStateFlow<Boolean>

    private lateinit var productOptionSelected: MutableStateFlow<Product?>

    fun isSelectADateSelected(): MutableStateFlow<Boolean> {
        return isSelectADateSelected
    }

    fun isNextAvailableSelected(): MutableStateFlow<Boolean> {
        return isNextAvailableSelected
    }

    private lateinit var isShowExtraSurchargeLine: StateFlow<Boolean>

    fun isShowExtraSurchargeLine(): StateFlow<Boolean> {
        return isShowExtraSurchargeLine
    }

    private lateinit var selectedCartOption: StateFlow<CartOption>

    private lateinit var subscriptionProductOptions: MutableStateFlow<List<Product>>

    fun retrySubscriptionSubscriptionDynamicPriceAPI(view: View) {
        viewModelScope.launch {
            // Runs in viewModelScope, so the retry is cancelled if the ViewModel is cleared.
            awaitCalendarLoadFor(this@DetailHeaderViewModel)
        }
    }

    fun navigateToPriceBreakdownDialog() {
        // With no product loaded, the delivery type is derived from null and the price detail is
        // null. The dialog must accept both.
        val productDetail = product.value
        val productDeliveryType = productDetail?.availability?.productDeliveryType
        getEventBus().navigate(
            R.id.dialog_price_breakdown,
            bundleOf(
                "productDeliveryType" to DeliveryType.getProductDeliveryType(productDeliveryType),
                StringLookup.lookupStringFlagged("10174") to
                    productOptionSelected.value?.skuDynamicPriceDetail
                        ?.getProductSkuDynamicPriceDetail(productOptionSelected.value?.id)
            )
        )
    }

    private lateinit var isShowLocationType: StateFlow<Boolean>

    fun onTextInfoClicked() {
        val productDetail = product.value
        val data = bundleOf("deliveryType" to productDetail?.availability?.productDeliveryType)
        getEventBus().navigate(R.id.dialog_local_florist_details, data)
    }

    fun isRedirectToPMallWebView(): Boolean {
        // Once resetAddToCartData clears the personalization, a PMall brand product goes back to
        // the web view before it can be added again.
        return isPMallBrand(product.value?.brandId) && pMallPersonalizationData.value == null
    }

    private lateinit var isShowBuyNowButton: StateFlow<Boolean>

    fun removeGiftMessageCache() {
        viewModelScope.launch {
            // Started in viewModelScope, so clearing the ViewModel can cancel it before the cache
            // is emptied.
            checkoutRepositoryOf(this@DetailHeaderViewModel).removeAllCachedGiftMessage()
        }
    }

    /**
     * Deselecting takes effect at once. Selecting waits until subscription options exist, so the
     * option is never shown as selected with an empty list.
     */
    fun manageSubscriptionOption(isSubscriptionSelected: Boolean) {
        if (isSubscriptionSelected) {
            if (subscriptionProductOptions.value.isEmpty()) {
                // Options are not loaded yet: load them first, then select only if any arrived
                viewModelScope.launch {
                    awaitCalendarLoadFor(this@DetailHeaderViewModel)
                    // If the load still returns no options, the selection stays as it was.
                    if (subscriptionProductOptions.value.isNotEmpty()) {
                        isSubscriptionOptionSelected.value = true
                    }
                }
            } else {
                isSubscriptionOptionSelected.value = true
            }
        } else {
            isSubscriptionOptionSelected.value = false
        }
    }

    fun onLoadProductDetail(reload: Boolean) {
        // The collection runs in a child coroutine, and both are cancelled with viewModelScope.
        // Each call starts another collector, and earlier ones are not cancelled here.
        viewModelScope.launch {
            launch {
                collectProductDetail(reload)
            }
        }
    }
}
