/*
 * Builds the text for a price breakdown dialog from the SKU pricing passed in through saved state
 * and from brand-specific pricing messages loaded from the product repository.
 * productPricingMessageDetail is the shared state here: the header, delivery and total-before
 * flows are mapped from it, and every label or value override is looked up in its summaryLabels.
 * Until fetchProductContentDetail stores a result, those lookups find nothing and resource
 * defaults are shown. When no charges are supplied, the fallback charge rows depend on passport
 * membership and on the product delivery type.
 */
package ui.pricebreakdown

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.R
import app.network.constants.Result
import app.pricing.dynamic.SkuDynamicCharge
import com.example.app.core.domain.login.LoginRepository
import app.pricing.message.ProductPricingMessageDetail
import app.network.ApiErrorHandler
import app.cart.model.ProductDeliveryType
import app.cart.model.SkuPricing
import app.product.repository.ProductApi
import app.support.getPassportMemberStateFlow
import app.support.logTagWithException
import app.support.mapState
import app.support.orDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class PriceBreakdownContentViewModel(private val savedStateHandle: SavedStateHandle) :
    ViewModel(), KoinComponent {
    private val resources by inject<Resources>()
    private val loginRepository by inject<LoginRepository>()
    private val productRepository by inject<ProductApi>()
    val isLoading = MutableStateFlow(false)
    val errorMessage = MutableStateFlow<String?>(null)

    val isError = MutableStateFlow(false)

    /**
     * Reading loginRepository here resolves the injected repository while the view model is being
     * constructed, not on first use; the flow is built on viewModelScope.
     */
    val isPassportMember = loginRepository.getPassportMemberStateFlow(viewModelScope)

    val productPricingMessageDetail: MutableStateFlow<ProductPricingMessageDetail?> =
        MutableStateFlow(null)


    /**
     * Computed once on first access from the "pricingBreakDownDetail" entry; for a price range the
     * lowest-priced SKU supplies the brand code, and any other or missing entry gives null.
     */
    val brandCode: String? by lazy {
        when (val data = savedStateHandle.get<SkuPricing>("pricingBreakDownDetail")) {
            is SkuPricing.SkuPriceSingle -> data.skuPricingInfo.brandCode
            is SkuPricing.SkuPriceRange -> data.lowestSkuPricingInfo.brandCode
            else -> null
        }
    }

    /**
     * Also computed once, so later writes to either saved-state key are not picked up; a range
     * again reads the lowest-priced SKU.
     */
    val productDeliveryType: ProductDeliveryType? by lazy {
        val fromPricing = when (val data = savedStateHandle.get<SkuPricing>("pricingBreakDownDetail")) {
            is SkuPricing.SkuPriceSingle -> data.skuPricingInfo.productDeliveryType
            is SkuPricing.SkuPriceRange -> data.lowestSkuPricingInfo.productDeliveryType
            else -> null
        }

        // Falls back to the separately passed delivery type when the pricing details carry none
        fromPricing ?: savedStateHandle.get<ProductDeliveryType>("productDeliveryType")
    }

    /**
     * Null or blank server titles fall back to the bundled resource string, so the header always
     * has text.
     */
    val priceBreakDownHeaderTitle = productPricingMessageDetail.mapState { message ->
        message?.priceBreakDownSummaryTitleMessage.takeIf { !it.isNullOrBlank() }
            ?: resources.getString(R.string.dialog_price_breakdown_title)
    }

    /**
     * Re-evaluated whenever productPricingMessageDetail changes; without a usable server message,
     * the text chosen depends on the delivery type.
     */
    val priceBreakDownDeliveryInformationMessage = productPricingMessageDetail.mapState { message ->
        message?.priceBreakDownDeliveryInformationMessage.takeIf { !it.isNullOrBlank() }
            ?: getFallbackProductDeliveryInformationMessage()
    }

    val priceBreakDownTotalBeforeTextMessage = productPricingMessageDetail.mapState { message ->
        message?.priceBreakTotalBeforeTextMessage.takeIf { !it.isNullOrBlank() }
            ?: resources.getString(R.string.label_total_before_taxes)
    }

    /**
     * Handles a single SKU. Entries missing a label or amount are dropped, and duplicates are
     * grouped by label. A label whose amounts are all equal shows one price; otherwise it shows a
     * min–max range. For example, shipping fee entries of 5 and 8 give the range template with 5.0
     * and 8.0. Null or empty input uses the fallback rows, but input whose entries are all invalid
     * returns an empty list.
     */
    fun getProcessedCharges(skuDynamicCharges: List<SkuDynamicCharge>?): List<SkuDynamicCharge>? {
        if (skuDynamicCharges.isNullOrEmpty()) {
            return getFallbackCharges()
        }

        val validCharges =
            skuDynamicCharges.filter { charge -> charge.label != null && charge.amount != null }

        val groupedCharges = validCharges.groupBy { it.label }

        return groupedCharges.map { (chargeLabel, charges) ->
            val amounts = charges.map { it.amount?.toDouble().orDefault() }

            // groupBy never yields an empty group, so these 0.0 defaults are never used here.
            val maxAmount = amounts.maxOrNull() ?: 0.0
            val minAmount = amounts.minOrNull() ?: 0.0

            // The raw label is both the lookup key and the default, so a summary label whose key
            // matches it case-insensitively can rename the row.
            val displayLabel = getLabel(chargeLabel.orEmpty(), chargeLabel.orEmpty())
            val processedCharge = if (maxAmount == minAmount) {
                SkuDynamicCharge(
                    label = displayLabel,
                    amount = resources.getString(R.string.template_price_plain, minAmount)
                )
            } else {
                SkuDynamicCharge(
                    label = displayLabel,
                    amount = resources.getString(
                        R.string.template_price_range_2,
                        minAmount,
                        maxAmount
                    )
                )
            }
            processedCharge
        }
    }

    // Merges the charges of the lowest and highest priced SKU per label into one min-max range
    fun getProcessedCharges(
        lowestPricingSkuDynamicCharges: List<SkuDynamicCharge>?,
        highestPricingSkuDynamicCharges: List<SkuDynamicCharge>?
    ): List<SkuDynamicCharge>? {
        // The fallback is used only when both lists are null or empty; if one side has charges,
        // the other side simply contributes no labels.
        if (lowestPricingSkuDynamicCharges.isNullOrEmpty() && highestPricingSkuDynamicCharges.isNullOrEmpty()) {
            return getFallbackCharges()
        }

        val lowestChargesMap = lowestPricingSkuDynamicCharges
            ?.filter { it.label != null && it.amount != null }
            ?.groupBy { it.label } ?: emptyMap()
        val highestChargesMap = highestPricingSkuDynamicCharges
            ?.filter { it.label != null && it.amount != null }
            ?.groupBy { it.label } ?: emptyMap()

        // A union is used so that a label present in only one of the two lists still produces a
        // row.
        val allLabels = lowestChargesMap.keys.union(highestChargesMap.keys)

        return allLabels.map { chargeLabel ->
            val lowestAmounts =
                lowestChargesMap[chargeLabel]?.map { it.amount?.toDouble().orDefault() } ?: emptyList()
            val highestAmounts =
                highestChargesMap[chargeLabel]?.map { it.amount?.toDouble().orDefault() } ?: emptyList()

            // If a label is absent on one side, that side contributes 0.0. For example, a service
            // fee of 4 only on the highest SKU gives a minimum of 0.0 and a maximum of 4.0, so the
            // range template is used.
            val globalMinAmount = minOf(
                lowestAmounts.minOrNull() ?: 0.0,
                highestAmounts.minOrNull() ?: 0.0
            )
            val globalMaxAmount = maxOf(
                lowestAmounts.maxOrNull() ?: 0.0,
                highestAmounts.maxOrNull() ?: 0.0
            )

            val displayLabel = getLabel(chargeLabel.orEmpty(), chargeLabel.orEmpty())
            val processedCharge = if (globalMinAmount == globalMaxAmount) {
                SkuDynamicCharge(
                    label = displayLabel,
                    amount = resources.getString(
                        R.string.template_price_plain,
                        globalMinAmount
                    )
                )
            } else {
                SkuDynamicCharge(
                    label = displayLabel,
                    amount = resources.getString(
                        R.string.template_price_range_2,
                        globalMinAmount,
                        globalMaxAmount
                    )
                )
            }

            processedCharge
        }
    }

    /**
     * Passport members always get a default row. Non-members get a row only for GPT delivery, and
     * every other case returns null rather than an empty list.
     */
    private fun getFallbackCharges(): List<SkuDynamicCharge>? {
        return if (isPassportMember.value) {
            getFallbackChargesForPassportMember()
        } else if (productDeliveryType == ProductDeliveryType.GPT) {
            getFallbackChargesForNonPassportMemberGPT()
        } else {
            null
        }
    }

    /**
     * Both the shipping label and its value can be overridden by the "shipping fee" summary label;
     * without an override, the value reads as the no-charges text.
     */
    private fun getFallbackChargesForNonPassportMemberGPT(): List<SkuDynamicCharge> {
        val shippingFeeLabel = getShippingFeeLabel()
        val defaultNoChargesValue =
            resources.getString(R.string.label_price_breakdown_no_charges)

        val shippingFeeValue = getValue(SHIPPING_FEE_LABEL_KEY, defaultNoChargesValue)

        return listOf(
            SkuDynamicCharge(
                label = shippingFeeLabel,
                amount = shippingFeeValue,
            )
        )
    }

    private fun getFallbackChargesForPassportMember(): List<SkuDynamicCharge> {
        // FPT delivery shows a service-fee row, and any other type, including null, shows a
        // shipping-fee row. Unlike the GPT path, the amount always comes from resources and is
        // never overridden.
        val chargeLabel = if (productDeliveryType == ProductDeliveryType.FPT) {
            getServiceChargeLabel()
        } else {
            getShippingFeeLabel()
        }
        val chargeValue =
            resources.getString(R.string.label_price_breakdown_default_price_value)

        return listOf(
            SkuDynamicCharge(
                label = chargeLabel,
                amount = chargeValue
            )
        )
    }

    /**
     * Only GPT gets the GPT message; FPT, any other type and a null type all get the FPT message.
     */
    private fun getFallbackProductDeliveryInformationMessage() =
        when (productDeliveryType) {
            ProductDeliveryType.GPT -> resources.getString(R.string.price_breakdown_info_for_gpt)
            else -> resources.getString(R.string.price_breakdown_info_for_fpt)
        }

    /**
     * A blank or missing labelOverride is ignored in favour of defaultLabel.
     */
    private fun getLabel(labelKey: String, defaultLabel: String): String {
        val summaryLabel = getSummaryLabel(labelKey)
        return summaryLabel?.labelOverride.takeIf { !it.isNullOrBlank() } ?: defaultLabel
    }

    private fun getServiceChargeLabel() =
        getLabel(
            SERVICE_FEE_LABEL_KEY,
            resources.getString(R.string.label_price_breakdown_service_fee)
        )

    private fun getShippingFeeLabel() =
        getLabel(
            SHIPPING_FEE_LABEL_KEY,
            resources.getString(R.string.label_price_breakdown_shipping_fee)
        )

    /**
     * Uses the first summary label whose key matches case-insensitively; returns null before any
     * pricing detail has been loaded.
     */
    private fun getSummaryLabel(labelKey: String): ProductPricingMessageDetail.SummaryLabel? {
        return productPricingMessageDetail.value?.summaryLabels?.find { summaryLabel ->
            summaryLabel.labelKey.equals(labelKey, ignoreCase = true)
        }
    }

    private fun getValue(labelKey: String, defaultValue: String): String {
        val summaryLabel = getSummaryLabel(labelKey)
        return summaryLabel?.valueOverride.takeIf { !it.isNullOrBlank() } ?: defaultValue
    }

    /**
     * Runs in viewModelScope and sets isLoading for its whole duration. The brand message lookup
     * starts only after getOrThrow on the content result returns. Any exception from either call
     * sets isError and errorMessage and keeps the previous pricing detail. The finally block
     * clears isLoading on both the success and failure paths.
     */
    fun fetchProductContentDetail() {
        viewModelScope.launch {
            try {
                isLoading.value = true
                val productContentResult = productRepository.getProductContent()

                productContentResult.getOrThrow()
                // A missing brand code is sent as an empty string, and the delivery type may be
                // null.
                val productContentBrandDetail = productRepository.getProductBrandContentMessageDetail(
                    brandCode.orEmpty(),
                    productDeliveryType
                )

                // Storing this value re-derives the title, delivery and total-before flows and
                // changes later label lookups.
                productPricingMessageDetail.value = productContentBrandDetail
                isError.value = productContentResult is Result.Failure

            } catch (e: Exception) {
                isError.value = true
                // The message stays set until resetErrorMessage clears it.
                errorMessage.value = ApiErrorHandler.handleError(e)
                logTagWithException(TAG, "Failed to fetch product content details", e)
                e.printStackTrace()
            } finally {
                isLoading.value = false
            }
        }
    }


    /**
     * A single SKU shows its total as a plain price, and a range shows the lowest and highest SKU
     * totals; null or any other subtype shows the no-price text.
     */
    fun geTotalBeforeTaxesAmount(pricingBreakDown: SkuPricing?): String {
        val totalBeforeTaxesAmount = when (pricingBreakDown) {
            is SkuPricing.SkuPriceSingle -> {
                resources.getString(
                    R.string.template_price_plain,
                    pricingBreakDown.skuPricingInfo.total
                )
            }

            is SkuPricing.SkuPriceRange -> {
                resources.getString(
                    R.string.template_price_range_2,
                    pricingBreakDown.lowestSkuPricingInfo.total,
                    pricingBreakDown.highestSkuPricingInfo.total
                )

            }

            else -> resources.getString(R.string.label_price_breakdown_no_price_available)

        }
        return totalBeforeTaxesAmount
    }

    /**
     * Reads the detail passed in as the parameter, not the view model's state. The "item_price"
     * key matches case-insensitively, and only a null or empty override falls back to the
     * merchandise resource, so a whitespace-only override is still shown.
     */
    fun getMerchandiseLabel(productPricingMessageDetail: ProductPricingMessageDetail?): String {
        val merchandiseLabel = productPricingMessageDetail?.summaryLabels?.firstOrNull { summaryLabel ->
            summaryLabel.labelKey?.equals("item_price", ignoreCase = true) == true
        }?.labelOverride?.takeIf { it.isNotEmpty() }

        return merchandiseLabel ?: resources.getString(R.string.label_merchandise)
    }

    /**
     * Mirrors geTotalBeforeTaxesAmount but formats the value field instead of the total.
     */
    fun getPriceDisplay(pricingBreakDown: SkuPricing?): String {
        val priceDisplay = when (pricingBreakDown) {
            is SkuPricing.SkuPriceSingle -> {
                resources.getString(
                    R.string.template_price_plain,
                    pricingBreakDown.skuPricingInfo.value
                )
            }

            is SkuPricing.SkuPriceRange -> {
                resources.getString(
                    R.string.template_price_range_2,
                    pricingBreakDown.lowestSkuPricingInfo.value,
                    pricingBreakDown.highestSkuPricingInfo.value
                )
            }

            else -> resources.getString(R.string.label_price_breakdown_no_price_available)
        }
        return priceDisplay
    }

    fun resetErrorMessage() {
        errorMessage.value = null
    }

    companion object {
        private const val TAG = "PriceBreakdownContentViewModel"
        /**
         * These keys are compared case-insensitively against summary label keys, so the case of
         * server keys does not matter.
         */
        private const val SERVICE_FEE_LABEL_KEY = "service fee"
        private const val SHIPPING_FEE_LABEL_KEY = "shipping fee"
    }
}
