/*
 * Turns a product flow into option text: each collect re-collects the source through a new
 * ItemTextCollector, so every product yields one describeOption result or null.
 */
package app.ui.detailheader

import app.cart.model.Product
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ItemTextFlow(
    private val source: Flow<Product?>,
    private val viewModel: DetailHeaderViewModel,
) : Flow<CharSequence?> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<CharSequence?>) {
        source.collect(ItemTextCollector(collector, viewModel))
    }
}
