/*
 * Describes each product's option through the view model and forwards the text; a null product
 * skips describeOption and emits null.
 */
package app.ui.detailheader

import app.cart.model.Product
import kotlinx.coroutines.flow.FlowCollector

class ItemTextCollector(
    private val downstream: FlowCollector<CharSequence?>,
    private val viewModel: DetailHeaderViewModel,
) : FlowCollector<Product?> {
    override suspend fun emit(value: Product?) {
        val optionName = value?.run { viewModel.describeOption(this) }

        downstream.emit(optionName)
    }
}
