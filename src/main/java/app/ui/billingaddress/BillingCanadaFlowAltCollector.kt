/*
 * Turns each country emission into a Boolean. The result is true only when the country name
 * matches Canada's code, ignoring case, and false for a null country or name.
 */
package app.ui.billingaddress

import app.cart.model.CountryCode
import app.cart.model.CountryDetail
import kotlinx.coroutines.flow.FlowCollector

class BillingCanadaFlowAltCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<CountryDetail?> {
    override suspend fun emit(country: CountryDetail?) {
        val isCanada = CountryCode.CANADA.value.equals(country?.name, ignoreCase = true)
        return collector.emit(isCanada)
    }
}
