/*
 * Applies a saved or selected street address to the street field, then clears the view model value
 * it came from.
 */
package app.ui.address

import app.ui.addressentry.setTextWithDisabledTextWatcher
import kotlinx.coroutines.flow.FlowCollector

internal class StreetAddressCollector(
    private val fragment: ModifyOrderRecipientFragment
) : FlowCollector<String?> {
    override suspend fun emit(streetAddress: String?) {
        // The watcher is disabled so this programmatic text is not sent back to the view model as
        // typed input.
        bindingOf(fragment).editStreetAddress.setTextWithDisabledTextWatcher(
            streetAddress,
            textWatcher = textWatcherOf(fragment)
        )

        // Clearing the value marks it as consumed.
        modifyOrderViewModelOf(fragment).saveOrSelectedStreetAddress.value = null
    }
}
