package app.ui.address

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each emitted message to the fragment and then resets the error message
 * in the view model.
 */
private class ErrorMessageResetCollector(private val fragment: ModifyOrderRecipientFragment) : FlowCollector<Nothing?> {
    override suspend fun emit(value: Nothing?) {
        // Nothing? admits only null, so onMessageChanged always receives null here.
        fragment.onMessageChanged(value as String?)
        // The reset runs only after the fragment has handled the value.
        fragment.modifyOrderViewModel.resetErrorMessage()
    }
}
