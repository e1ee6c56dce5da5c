/*
 * Maps each upstream product to viewModel.isShowWrapUpsOf, emitting one result per item; a null
 * product skips the view model and emits null.
 */
package app.ui.detailheader

import app.cart.model.Product4
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedItemCollector(
    private val real: FlowCollector<Boolean?>,
    private val viewModel: DetailHeaderViewModel,
) : FlowCollector<Product4?> {

    override suspend fun emit(value: Product4?) {
        val result = value?.let { product ->
            viewModel.isShowWrapUpsOf(product)
        }
        real.emit(result)
    }
}
