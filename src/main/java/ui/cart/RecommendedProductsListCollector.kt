/*
 * Flow collector that toggles the recommended-products container. A non-empty list shows the
 * container and goes to the fragment's addon handler. Clickstream setup may follow. An empty or
 * null list hides the container.
 */
package ui.cart

import android.view.View.GONE
import android.view.View.VISIBLE

import app.cart.model.Addon

import kotlinx.coroutines.flow.FlowCollector

internal class RecommendedProductsListCollector(
    private val fragment: CartScreenFragment
) : FlowCollector<List<Addon>?> {
    override suspend fun emit(value: List<Addon>?) {
        value?.let {
            if (it.isNotEmpty()) {
                fragment.binding.containerRecommendedProducts.visibility = VISIBLE
                fragment.handleAddons(it)
                // Clickstream setup runs only when the repository reports recommended products are
                // shown on the cart screen.
                if (fragment.apptimizeRepositoryOf().isShowRecommendedProductsOnCartScreen()) {
                    fragment.onClickstreamSetup()
                }
            } else {
                fragment.binding.containerRecommendedProducts.visibility = GONE
            }
        } ?: run {
            fragment.binding.containerRecommendedProducts.visibility = GONE
        }
    }
}
