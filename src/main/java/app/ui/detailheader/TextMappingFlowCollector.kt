/*
 * Maps each upstream value to a label and forwards it downstream, one emission per value.
 */
package app.ui.detailheader

import app.cart.model.CartItem
import kotlinx.coroutines.flow.FlowCollector

class TextMappingFlowCollector<T>(private val collector: FlowCollector<CharSequence?>, private val viewModel: DetailHeaderViewModel) : FlowCollector<T> {
    public override suspend fun emit(value: T) {
        // A value that is not a CartItem fails this cast; null passes through as a null emission.
        val item = value as CartItem?
        collector.emit(
            value = item?.let {
                // with(viewModel) makes the view model the implicit receiver while formatSkuLabel
                // runs on the item.
                with(viewModel) { item.formatSkuLabel() }
            }
        )
    }
}
