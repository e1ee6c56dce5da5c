/*
 * Re-emits each value of an upstream country flow as a Boolean US flag; each collect call runs the
 * upstream through a fresh nested collector.
 */
package app.ui.billingaddress

import app.cart.model.CountryCode
import app.cart.model.CountryDetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsAddressFlow constructor(
    private val flow: Flow<Any?>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(UsAddressCollector(collector))
    }

    class UsAddressCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val country = value as CountryDetail?

            // A missing country counts as US.
            val isUS = (CountryCode.US.value.equals(country?.name, true) || country == null)

            collector.emit(isUS)
        }
    }
}
