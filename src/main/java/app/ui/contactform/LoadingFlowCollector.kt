/*
 * Passes each emitted loading flag to a new LoadingStateCollector for the host.
 */
package app.ui.contactform

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingFlowCollector(
    private val host: AddressFormHostFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        LoadingStateCollector(host).updateLoadingState(value)
    }
}
