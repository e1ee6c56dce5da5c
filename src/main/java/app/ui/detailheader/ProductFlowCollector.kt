/*
 * Rebuilds the detail header's option state in the view model for each emitted product. It fetches
 * pricing first, then rebuilds the selection and the option list, then sets delivery and category
 * flags, and finally refreshes subscription choices.
 */
package app.ui.detailheader

import app.cart.model.Product4 as Product
import app.cart.model.Product2
import app.strings.ResourceStrings
import app.support.orDefault
import kotlinx.coroutines.flow.FlowCollector

internal class ProductFlowCollector(
    private val vm: DetailHeaderViewModel,
    private val isProductReloadRequired: Boolean,
) : FlowCollector<Product?> {
    override suspend fun emit(value: Product?) {
        // Pricing is resolved once per emission and is applied to the selected option and to every
        // listed option.
        val prodPricing = vm.getProductPricingDetails(value)
        // The current selection is kept if the product already held in the view model has a SKU
        // with that id. Otherwise the emitted product's default SKU is used.
        val defaultSku: Product2? = if (vm.product.value != null) {
            vm.product.value?.productSkus?.firstOrNull { it.id == vm.productOptionSelected.value?.id }
                ?: vm.defaultSku(value)
        } else {
            vm.defaultSku(value)
        }
        vm.productOptionSelected.value =
            defaultSku?.toProductOption()?.let { defaultOpt ->
                with(vm) { defaultOpt.applyDynamicPricing(prodPricing, defaultSku) }
            }.also {
                // Marks the new selection as selected, and a missing SKU clears the selection.
                it?.selected?.set(true)
            }
        // A null product gives an empty list, not null.
        vm.productOptions.value =
            value?.productSkus?.map { itSku ->
                with(vm) { itSku.toProductOption().applyDynamicPricing(prodPricing, itSku) }
            } ?: emptyList()

        value?.availability?.deliveryMessage?.let {
            // A blank message leaves the earlier availability values untouched.
            if (it.toString().isNotBlank()) {
                vm.itemAvailabilityMessage.value = vm.formatDeliveryMessage(it.toString())
                vm.itemAvailableForFuture.value = vm.itemAvailabilityMessage.value.isNotBlank()
            }
        }

        vm.isMonthOnlyHDCategory.value =
            value?.parentCategories?.any {
                it.id == ResourceStrings.lookupStringFlagged("10045")
            }.orDefault()

        if (isProductReloadRequired) {
            if (vm.isSubscriptionOptionSelected.value != true) {
                vm.subscriptionProductOptions.value = emptyList()
            } else {
                // Subscription price reloading stays off while the calendar loads and is switched
                // back on after this block.
                vm.reloadSubscriptionPrice.value = false
                vm.awaitCalendarLoad()
                // Re-resolve the selected option against the reloaded subscription options.
                vm.productOptionSelected.value?.also {
                    if (vm.subscriptionProductOptions.value?.isNotEmpty() == true) {
                        vm.subscriptionProductOptions.value?.firstOrNull { sub -> sub.id.equals(it.id, ignoreCase = true) }
                            ?.also {
                                vm.productOptionSelected.value = it
                            }
                    }
                }
            }
            vm.reloadSubscriptionPrice.value = true
        }
        // For discovery subscriptions, turns the subscription option on and defaults to the first
        // interval and duration.
        if (vm.isSubscriptionTypeDiscovery() && vm.isSubscriptionEnabled) {
            vm.manageSubscriptionOption(true)
            vm.selectedIntervalName.value = vm.getSubscriptionListFromSelectedProductOption()?.interval?.firstOrNull().orDefault()
            vm.selectedDurationName.value = vm.getSubscriptionListFromSelectedProductOption()?.duration?.firstOrNull().orDefault()
        }
    }
}
