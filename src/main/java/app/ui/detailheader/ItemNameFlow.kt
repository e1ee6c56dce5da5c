/*
 * Turns a product flow into product names: each collect re-collects the source through a new
 * ItemNameCollector, giving one name or null per product.
 */
package app.ui.detailheader

import app.cart.model.Product
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ItemNameFlow (
    private val source: Flow<Product?>,
) : Flow<String?> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<String?>) {
        return source.collect(ItemNameCollector(collector))
    }
}
