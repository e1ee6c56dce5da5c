/*
 * Exposes a product flow as orderable flags: each collect subscribes to the source with a fresh
 * ItemFlagCollector, and each emission suspends until downstream handles the flag.
 */
package app.ui.detailheader

import app.cart.model.Product
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ItemFlagFlow(
    private val source: Flow<Product?>,
    private val viewModel: DetailHeaderViewModel,
) : Flow<Boolean?> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        return source.collect(ItemFlagCollector(collector, viewModel))
    }
}
