package app.ui.contactform

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects loading state changes from VerifyAddressHelper and shows or hides the loading dialog.
 * Forwards to the host fragment, which owns the dialog.
 *
 * @param host The fragment that shows the loading dialog
 */
internal class VerifyAddressLoadingCollector(private val host: AddressFormHostFragment) : FlowCollector<Boolean> {
    /**
     * Emits a loading state update.
     * Delegates to companion object which forwards it to the fragment.
     *
     * @param value true to show the loading dialog, false to hide it
     */
    override suspend fun emit(value: Boolean) { LoadingStateJob.emitLoading(host, value) }
}
