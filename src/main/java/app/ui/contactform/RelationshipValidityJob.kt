package app.ui.contactform

import app.resources.R

/**
 * Coroutine job for collecting relationship type validity state.
 * Collects the ViewModel's isRelationTypeValid flow and shows error if invalid.
 *
 * @param host The fragment providing access to binding
 */
internal class RelationshipValidityJob(private val host: AddressFormHostFragment) {
    /**
     * Collects the validity state flow from the ViewModel.
     * Bridges the ViewModel's validation state to the fragment's UI.
     */
    suspend fun collect() {
        val validity = host.peekViewModel().isRelationTypeValid
        // Suspends until the flow completes or the coroutine is cancelled.
        validity.collect(RelationshipValidityCollector(host))
    }

    companion object {
        /**
         * Emits a validity state update to the UI.
         * Delegates to showErrorIfInvalid which handles error display logic.
         *
         * @param host The fragment providing access to binding
         * @param valid true if relationship type is valid, false otherwise
         */
        internal suspend fun emitValidity(host: AddressFormHostFragment, valid: Boolean?) {
            showErrorIfInvalid(host, valid)
        }

        /**
         * Shows validation error message if the relationship is invalid.
         * Displays an error message in the relationship selection field when invalid.
         * Does nothing if the relationship type is valid or the state is null.
         *
         * @param host The fragment providing access to binding and string resources
         * @param valid true if relationship type is valid, false otherwise
         */
        private fun showErrorIfInvalid(host: AddressFormHostFragment, valid: Boolean?) {
            // Only an explicit false shows the error; true does not clear an earlier error here,
            // and null does nothing.
            if (valid == false) {
                // The required-field template is filled with the lowercase relationship label, so
                // the message names the field inside the sentence.
                val msg = host.getString(R.string.template_checkout_field_required_2, 
                    host.getString(R.string.label_screen_add_address_relationship_lowercase))
                // Reads the binding at emission time, so a false emitted while the view is gone
                // depends on what peekBinding returns.
                host.peekBinding().selectionRelationship.validateField(msg)
            }
        }
    }
}
