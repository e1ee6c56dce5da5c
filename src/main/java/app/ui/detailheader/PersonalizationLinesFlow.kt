package app.ui.detailheader

import app.cart.model.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a Flow<Product?> to Flow<Boolean> whether the product has personalization lines.
 *
 * Equivalent to:
 *   product -> product?.personalization?.lines?.isNotEmpty().orFalse()
 */
internal class PersonalizationLinesFlow(
    private val flow: Flow<Product?>,
) : Flow<Boolean> {

    /**
     * Unlike the Product4 mappers, output is never null: a missing product, personalization or
     * lines list collapses to false.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(PersonalizationLinesCollector(real = collector))
    }
}
