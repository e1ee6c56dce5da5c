/*
 * Flow collector that passes each loading flag it receives on to
 * LoadingStateCoroutine.updateLoading for the fragment.
 */
package app.ui.address

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateCollector(
    private val fragment: ModifyOrderRecipientFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(loading: Boolean) {
        LoadingStateCoroutine.updateLoading(fragment, loading)
    }
}
