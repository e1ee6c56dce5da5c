/*
 * Emits isOrderableProduct for each product and passes null products to that check too, so the
 * view model decides their result.
 */
package app.ui.detailheader

import app.cart.model.Product
import kotlinx.coroutines.flow.FlowCollector

class ItemFlagCollector(
    private val downstream: FlowCollector<Boolean?>,
    private val viewModel: DetailHeaderViewModel,
) : FlowCollector<Product?> {
    override suspend fun emit(value: Product?) {
        downstream.emit(viewModel.isOrderableProduct(value))
    }
}
