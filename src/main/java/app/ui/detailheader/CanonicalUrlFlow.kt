/*
 * Turns a product flow into canonical URLs: each collect re-collects the source through a new
 * CanonicalUrlCollector, emitting one URL or null per product.
 */
package app.ui.detailheader

import app.cart.model.Product4 as Product
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CanonicalUrlFlow(
    private val source: Flow<Product?>,
) : Flow<String?> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<String?>) {
        return source.collect(CanonicalUrlCollector(collector))
    }
}
