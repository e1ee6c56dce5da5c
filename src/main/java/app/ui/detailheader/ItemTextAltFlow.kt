/*
 * Turns a product flow into option text from the view model's describeOption, collecting the
 * source through ItemTextCollector on every collect; null products emit null.
 */
package app.ui.detailheader

import app.cart.model.Product
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ItemTextAltFlow(
    private val source: Flow<Product?>,
    private val viewModel: DetailHeaderViewModel,
) : Flow<CharSequence?> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<CharSequence?>) {
        source.collect(ItemTextCollector(collector, viewModel))
    }
}
