package app.ui.contactform

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects relationship selection changes from the ViewModel and updates the UI.
 * Forwards to the host fragment for binding access.
 *
 * @param host The fragment providing access to binding
 */
internal class SelectionRelationshipCollector(private val host: AddressFormHostFragment) : FlowCollector<String?> {
    /**
     * Emits a relationship selection update.
     * Delegates to companion object which handles null check and binding update.
     *
     * @param value The selected relationship value, or null if none selected
     */
    override suspend fun emit(value: String?) {
        // Null is forwarded unchanged; the job ignores it, so the field keeps its previous
        // selection.
        SelectionRelationshipJob.emitSelection(host, value)
    }
}
