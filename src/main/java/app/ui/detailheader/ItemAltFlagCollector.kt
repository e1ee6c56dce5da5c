/*
 * Emits whether each product passes the view model's isCyoProductFor check; a null product yields
 * null without consulting the view model.
 */
package app.ui.detailheader

import app.cart.model.Product
import kotlinx.coroutines.flow.FlowCollector

class ItemAltFlagCollector(
    private val downstream: FlowCollector<Boolean?>,
    private val viewModel: DetailHeaderViewModel,
) : FlowCollector<Product?> {
    override suspend fun emit(value: Product?) {
        downstream.emit(value?.run { viewModel.isCyoProductFor(this) })
    }
}
