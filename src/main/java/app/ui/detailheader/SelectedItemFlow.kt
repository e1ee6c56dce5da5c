/*
 * Maps an upstream product flow to wrap-ups flags, one per product, or null for null products,
 * using SelectedItemCollector.
 */
package app.ui.detailheader

import app.cart.model.Product4
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps Flow<Product4?> → Flow<Boolean?> as:
 * map { it?.let { viewModel.isShowWrapUpsOf(it) } }
 */
internal class SelectedItemFlow(
    private val flow: Flow<Product4?>,
    private val viewModel: DetailHeaderViewModel,
) : Flow<Boolean?> {

    /**
     * Each collection re-collects upstream, calling the view model once for each non-null product.
     */
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        flow.collect(
            SelectedItemCollector(real = collector, viewModel = viewModel)
        )
    }
}
