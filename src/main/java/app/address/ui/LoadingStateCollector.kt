/*
 * Forwards each Boolean from the loading flow to
 * LoadingStateCollectionContinuation.emitLoadingState for the held fragment.
 */
package app.address.ui

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateCollector(
    private val fragment: RecipientAddressContentFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        LoadingStateCollectionContinuation.emitLoadingState(fragment, value)
    }
}
