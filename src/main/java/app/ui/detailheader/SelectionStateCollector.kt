/*
 * Maps each upstream product to viewModel.isShowAddon2, one result per item; a null product emits
 * null without calling the view model, as ALTFLAGCollector does.
 */
package app.ui.detailheader

import app.cart.model.Product4
import kotlinx.coroutines.flow.FlowCollector

internal class SelectionStateCollector(
    private val real: FlowCollector<Boolean?>,
    private val viewModel: DetailHeaderViewModel,
) : FlowCollector<Product4?> {

    override suspend fun emit(value: Product4?) {
        val result: Boolean? =
            value?.let {
                viewModel.isShowAddon2(it)
            }

        real.emit(result)
    }
}
