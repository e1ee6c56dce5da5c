package app.ui.mailingaddress

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each emitted loading value on to the fragment's loading dialog.
 */
internal class LoadingFlowCollector(
    private val fragment: MailingAddressDialogContentFragment
) : FlowCollector<Boolean> {
    /**
     * Runs in the collecting coroutine, so dialog updates use that coroutine's dispatcher.
     */
    override suspend fun emit(value: Boolean) {
        LoadingCollectorCoroutine.forwardLoadingState(fragment, value)
    }
}
