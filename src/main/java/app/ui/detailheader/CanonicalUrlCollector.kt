/*
 * Forwards each upstream product's canonical URL, or null when the product or its SEO data is
 * missing.
 */
package app.ui.detailheader

import app.cart.model.Product4 as Product
import kotlinx.coroutines.flow.FlowCollector

class CanonicalUrlCollector(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<Product?> {
    override suspend fun emit(value: Product?) {
        downstream.emit(value?.run { seo?.canonicalUrl })
    }
}
