/*
 * Turns an upstream product flow into nullable add-on flags by passing each emission through
 * SelectionStateCollector, matching ItemAvailabilityFlow.
 */
package app.ui.detailheader

import app.cart.model.Product4
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps Flow<Product4?> → Flow<Boolean?>.
 * Equivalent of:
 * map { it?.let { viewModel.isShowAddon2(it) } }
 */
internal class SelectionStateFlow(
    private val flow: Flow<Product4?>,
    private val viewModel: DetailHeaderViewModel,
) : Flow<Boolean?> {

    /**
     * There is no buffering or context switch, so each upstream emission waits until the
     * downstream emit returns.
     */
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        flow.collect(
            SelectionStateCollector(
                real = collector,
                viewModel = viewModel
            )
        )
    }
}
