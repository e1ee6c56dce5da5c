/*
 * Writes every emitted location type into the location type selection view; the flow is non-null,
 * so nothing is skipped.
 */
package app.ui.checkout.mailingaddress

import kotlinx.coroutines.flow.FlowCollector

class LocationTypeCollector(
    private val fragment: MailingAddressFormModuleFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) =
        fragment.formViews.selectionLocationType
            .setValue(value)
}
