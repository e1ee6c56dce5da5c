/*
 * Forwards each upstream country value downstream as a USA-or-Canada flag.
 */
package app.ui.billingaddress

import app.cart.model.CountryCode
import app.cart.model.CountryDetail

import kotlinx.coroutines.flow.FlowCollector

class CountryAddressCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val country = value as CountryDetail?
        val isUSorCD = CountryCode.isCountryIsUSAOrCanada(country?.name ?: "") || country == null
        collector.emit(isUSorCD)
    }
}
