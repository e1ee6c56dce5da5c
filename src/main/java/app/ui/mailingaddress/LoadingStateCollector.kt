/*
 * Relays every loading flag, true or false, to LoadingStateCollectCoroutine.emitLoadingState for
 * this fragment.
 */
package app.ui.mailingaddress

import kotlinx.coroutines.flow.FlowCollector

class LoadingStateCollector(private val fragment: MailingAddressDialogContentFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        LoadingStateCollectCoroutine.emitLoadingState(fragment, value)
    }
}
