/*
 * Emits, for each upstream product, whether its personalization lines are non-empty; a missing
 * product, personalization or lines list goes through orFalse, giving a non-null Boolean.
 */
package app.ui.detailheader

import app.cart.model.Product
import app.support.orFalse
import kotlinx.coroutines.flow.FlowCollector

internal class PersonalizationLinesCollector(
    private val real: FlowCollector<Boolean>,
) : FlowCollector<Product?> {

    override suspend fun emit(value: Product?) {
        val hasLines = value?.personalization?.lines?.isNotEmpty()
        real.emit(hasLines.orFalse())
    }
}
