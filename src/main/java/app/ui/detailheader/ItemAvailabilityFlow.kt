/*
 * Maps each upstream product to a nullable flag through ALTFLAGCollector: null stays null, and any
 * other product becomes viewModel.isShowAddon2(product).
 */
package app.ui.detailheader

import app.cart.model.Product4
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps Flow<Product4?> → Flow<Boolean?> through [ALTFLAGCollector].
 */
internal class ItemAvailabilityFlow(
    private val flow: Flow<Product4?>,
    private val viewModel: DetailHeaderViewModel,
) : Flow<Boolean?> {

    /**
     * Each collect call starts a fresh upstream collection with a new wrapper.
     */
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        flow.collect(
            ALTFLAGCollector(real = collector, viewModel = viewModel)
        )
    }
}
