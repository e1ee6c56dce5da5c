package app.resources

/**
 * Represents a cart quantity observer
 */
internal class CartQuantityObserver(private val mainActivity: MainActivity) {
    /**
     * Observes cart item quantity
     *
     */
    suspend fun observe() {
        // collect suspends until the flow completes, keeping this coroutine busy meanwhile.
        mainActivity.viewModel.cartItemQuantity
            .collect(CartQuantityCollector(mainActivity))
    }
}
