/*
 * Forwards each product's name downstream, or null when the product itself is null.
 */
package app.ui.detailheader

import app.cart.model.Product
import kotlinx.coroutines.flow.FlowCollector

class ItemNameCollector (
    private val downstream: FlowCollector<String?>,
) : FlowCollector<Product?> {
    override suspend fun emit(value: Product?) = downstream.emit(value?.name)
}
