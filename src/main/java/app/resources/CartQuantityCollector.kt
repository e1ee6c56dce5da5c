package app.resources

import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates the cart badge with the item count and shows it only when the cart is not empty
 */
internal class CartQuantityCollector(private val mainActivity: MainActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        with(mainActivity) {
            badge.setNumber(value)
            // The flag is true only for counts above zero, so 0 gives false.
            badge.setVisible(value > 0)
        }
    }
}
