package app.ui.contactform

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects relationship type validity state from the ViewModel and shows validation errors.
 * Displays error messages when the selected relationship type is invalid.
 *
 * @param host The fragment providing access to binding and string resources
 */
internal class RelationshipValidityCollector(private val host: AddressFormHostFragment) : FlowCollector<Boolean?> {
    /**
     * Emits a validity state update.
     * Delegates to companion object which shows error if invalid.
     *
     * @param valid true if relationship type is valid, false otherwise
     */
    override suspend fun emit(valid: Boolean?) {
        // Nullable on purpose: only false leads to an error, so null and true both leave the field
        // untouched.
        RelationshipValidityJob.emitValidity(host, valid)
    }
}
