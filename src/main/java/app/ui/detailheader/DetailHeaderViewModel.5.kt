package app.ui.detailheader

import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.cart.model.Addon
import app.cart.model.CountryCode
import app.cart.model.Product
import app.cart.model.Product as ProductOption
import app.cart.model.Recipient
import app.cart.model.Sku
import app.cart.repository.pricing.ProductPricingRepository
import app.cart.repository.subscription.SubscriptionRepository
import app.cart.repository.tracking.TrackingRepository
import app.network.constants.Result as ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import util.strings.ResourceStrings
import java.net.UnknownHostException

class DetailHeaderViewModel : ViewModel(), KoinComponent {

    private val resources: Resources by inject()
    private val productPricingRepository: ProductPricingRepository by inject()
    private val trackingRepository: TrackingRepository by inject()
    private val subscriptionRepository: SubscriptionRepository by inject()

    private val errorMessage = MutableLiveData<String>()
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val productOptions = MutableStateFlow<List<ProductOption>>(emptyList())
    private val isSubscriptionLoading = MutableStateFlow(false)
    private val isSubscriptionError = MutableStateFlow(false)
    private val subscriptionProductOptions = MutableStateFlow<List<ProductOption>>(emptyList())
    private val isShowAddon: StateFlow<Boolean>
    private val isShowWrapUps: StateFlow<Boolean>
    private val zipCode = MutableStateFlow("")
    private val selectedLocationType = MutableStateFlow("")
    private val recipientDetail = MutableStateFlow<Recipient.RecipientDetail?>(null)

    /**
     * Takes the SKU flagged as default, else the first in price order. Null when the product is
     * null or has no SKUs.
     */
    private fun defaultSku(product: Product?): Sku? =
        product?.skusSortedByPrice()?.let { skuList ->
            skuList.firstOrNull { it.isDefaultSku } ?: skuList.firstOrNull()
        }

    private fun Product.isCYOProduct(): Boolean =
        productType == "CUSTOM_ASSORTMENT"

    /**
     * && binds tighter than ||, so "GPT" always shows addons while "FPT" shows them only when its
     * flag is on.
     */
    private fun Product.isShowAddon(): Boolean =
        availability?.productDeliveryType == "GPT" ||
                availability?.productDeliveryType == "FPT" &&
                apptimizeRepository.isShowAddOnForFPT()

    private val isShowBuyNowFeatureOnPDP: Boolean
        get() = apptimizeRepository.isShowBuyNowButtonOnPDP() &&
                apptimizeRepository.isShowPaypalOptionForQuickPay()

    private fun ProductOption?.isShowSubscription(): Boolean =
        this?.subscriptionsList?.hasSubscription() == true

    /**
     * && binds tighter than ||, so each delivery type is paired only with its own wrap-up flag.
     */
    private fun Product.isShowWrapUps(): Boolean =
        availability?.productDeliveryType == ResourceStrings.lookupStringFlagged("10168") &&
                apptimizeRepository.isShowWrapUpsForFPT() ||
                availability?.productDeliveryType == "GPT" &&
                apptimizeRepository.isShowWrapUpsForGPT()

    /**
     * Shown for a domestic product with no country list, or whenever US or Canada is listed.
     */
    private fun isShowZipCodeAndLocationType(isInternational: Boolean, countries: List<String>?) =
        (countries.isNullOrEmpty() && !isInternational) ||
                countries?.contains(CountryCode.US.toCountryCode()) == true ||
                countries?.contains(CountryCode.CANADA.toCountryCode()) == true

    /**
     * The zip code is compared without any "-" suffix, so "12345-6789" matches "12345". The
     * location type ignores case, and the result is false when there is no recipient.
     */
    private val isZipCodeAndLocationTypeSameInRecipientAddress: Boolean
        get() = recipientDetail.value?.let { recipientDetail ->
            zipCode.value == recipientDetail.zipCode?.substringBefore("-") &&
                    recipientDetail.locationType.equals(selectedLocationType.value, true)
        } ?: false

    private fun addAddonsToCart(addons: List<Addon>? = null, showAddedToCartDialog: () -> Unit) {
        isLoading.value = true
        viewModelScope.launch {
            // At most seven wrap-ups are added next to the given addons
            addonRepository.getWrapUps().getOrNull()
                ?.takeIf { it.isNotEmpty() }?.take(7)?.let { wrapUps ->
                    val addonToAdd = mutableListOf<Addon>()
                    // Given addons go first, followed by the wrap-ups.
                    if (!addons.isNullOrEmpty()) addonToAdd.addAll(addons)
                    addonToAdd.addAll(wrapUps)
                    refreshAddons(addonToAdd)
                } ?: if (!addons.isNullOrEmpty()) {
                refreshAddons(addons)
            } else {
                // With nothing to add, loading is cleared and the dialog is shown here directly.
                isLoading.value = false
                showAddedToCartDialog()
            }
        }
    }

    private suspend fun fetchSubscriptionDynamicPrice() {
        try {
            isSubscriptionLoading.value = true
            val result =
                subscriptionRepository.getSubscriptionDynamicPriceListing(productOptions.value)
            when (result) {
                is ApiResult.Success -> {
                    subscriptionProductOptions.value = result.value
                    // A success clears any error left by an earlier attempt.
                    isSubscriptionError.value = false
                }

                is ApiResult.Failure -> {
                    isSubscriptionError.value = true
                    val error = result.error
                    if (error is HttpException) {
                        handleHttpException(error)
                    } else if (error is UnknownHostException) {
                        Log.e(
                            ResourceStrings.lookupStringFlagged("10164"),
                            "Get Error in Fetch Dynamic Pricing Details: ${error.message}"
                        )
                        // Only a host lookup failure shows a message to the user. Other non-HTTP
                        // errors are just logged.
                        errorMessage.value =
                            resources.getString(R.string.error_message_add_to_cart_exception)
                    } else {
                        Log.e(
                            ResourceStrings.lookupStringFlagged("10164"),
                            "Get Error in Fetch Dynamic Pricing Details: ${error.message}"
                        )
                    }
                }
            }
        } finally {
            // Runs on every exit, including exceptions and cancellation, so the loading flag
            // cannot stay set.
            isSubscriptionLoading.value = false
        }
    }

}
