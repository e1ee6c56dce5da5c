/*
 * Gives the same mapping as BillingCanadaFlow: each collect wraps the downstream collector in
 * BillingCanadaFlowAltCollector and forwards one Canada flag per country.
 */
package app.ui.billingaddress

import app.cart.model.CountryDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BillingCanadaFlowAlt(private val source: Flow<CountryDetail?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            BillingCanadaFlowAltCollector(collector)
        )
    }
}
