package app.ui.address

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each emitted message to the fragment and then resets the error message
 * in the view model.
 */
internal class ErrorMessageResetCollector(private val fragment: ModifyOrderRecipientFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.onMessageChanged(value)
        // The reset runs only after the fragment has handled the value.
        fragment.modifyOrderViewModel.resetErrorMessage()
    }
}
