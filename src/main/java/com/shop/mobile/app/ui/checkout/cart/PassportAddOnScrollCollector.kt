/*
 * Scrolls the cart content to the passport add-on container when true arrives; false values do
 * nothing.
 */
package com.shop.mobile.app.ui.checkout.cart

import app.support.scrollToView
import kotlinx.coroutines.flow.FlowCollector

internal class PassportAddOnScrollCollector(
    private val fragment: CartScreenFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Resetting the flag in the scroll callback lets a later true request start a new scroll.
        if (value) {
            // Clears the scroll request once the passport container is reached
            fragment.binding.nsvCartContent.scrollToView(
                fragment.binding.containerPassportAdded
            ) { fragment.viewModelOf().isScrollToPassportAddOnView.value = false }
        }
    }
}
