/*
 * Exposes a flow of recipient lists as a flow of Int. Each collect subscribes to upstream again
 * and routes every list through a CartCountCollector that wraps the downstream collector.
 */
package app.ui.deliverydetails

import app.cart.model.CartModels
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(private val upstream: Flow<List<CartModels.Recipient>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(CartCountCollector(collector))
    }
}
