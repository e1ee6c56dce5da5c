/*
 * Maps each country from the source flow to a flag saying whether it is Canada. It does this by
 * wrapping the downstream collector in BillingCanadaFlowAltCollector.
 */
package app.ui.billingaddress

import app.cart.model.CountryDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BillingCanadaFlow(private val source: Flow<CountryDetail?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            BillingCanadaFlowAltCollector(collector)
        )
    }
}
