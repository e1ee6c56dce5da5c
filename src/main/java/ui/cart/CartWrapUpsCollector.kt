package ui.cart

import kotlinx.coroutines.CoroutineScope

// Collects the cart screen's wrap-ups flow for as long as the scope is active.
class CartWrapUpsCollector(private val fragment: CartScreenFragment) {

    suspend operator fun invoke(scope : CoroutineScope) {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        fragment.viewModel.wrapUpsFlow.collect(
            RecommendedProductsListCollector(fragment)
        )
    }

}
