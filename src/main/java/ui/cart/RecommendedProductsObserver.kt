/*
 * Collects recommended products to drive the cart's recommendations container. A non-empty list
 * shows the container, is stored in the view model after trimming, and is then rendered by the
 * fragment. Empty or null hides it.
 */
package ui.cart

import android.view.View.GONE
import android.view.View.VISIBLE

internal suspend fun observeRecommendedProducts(fragment: CartScreenFragment) {
    fragment.viewModelOf().recommendedProductsFlow.collect {
        it?.let {
            if (it.isNotEmpty()) {
                fragment.binding.containerRecommendedProducts.visibility = VISIBLE
                fragment.viewModelOf().recommendedProducts.value =
                    if (it.size > 7) it.subList(0, 7) else it
                fragment.handleRecommendedProducts()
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
