/*
 * Emits true downstream only when the country name equals Canada's code, ignoring case; a null
 * country or name gives false.
 */
package app.ui.billingaddress

import app.cart.model.CountryCode
import app.cart.model.CountryDetail
import kotlinx.coroutines.flow.FlowCollector

internal class CountryAddressCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<CountryDetail?> {
    override suspend fun emit(country: CountryDetail?) {
        val isCanada = CountryCode.CANADA.value.equals(country?.name, ignoreCase = true)
        return collector.emit(isCanada)
    }
}
