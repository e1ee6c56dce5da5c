package app.ui.contactform

/**
 * Coroutine job for collecting relationship selection changes.
 * Collects the ViewModel's relationship flow and updates the binding accordingly.
 *
 * @param host The fragment providing view binding access
 */
internal class SelectionRelationshipJob(private val host: AddressFormHostFragment) {
    /**
     * Collects the relationship flow from the ViewModel.
     * Bridges the ViewModel's selected relationship state to the fragment's UI.
     */
    suspend fun collect() {
        // The flow is read from the view model once per collect call.
        val relationship = host.peekViewModel().relationship
        // Suspends until the flow completes or the coroutine is cancelled.
        relationship.collect(SelectionRelationshipCollector(host))
    }

    companion object {
        /**
         * Emits a relationship selection update to the binding.
         * Delegates to applySelection which handles null check and binding update.
         *
         * @param host The fragment providing view binding access
         * @param sel The selected relationship value, or null if none selected
         */
        internal suspend fun emitSelection(host: AddressFormHostFragment, sel: String?) {
            applySelection(host, sel)
        }

        /**
         * Applies relationship selection to the binding.
         * Updates the binding's selection relationship field with the provided value; null is ignored.
         *
         * @param host The fragment providing view binding access
         * @param sel The selected relationship value
         */
        private fun applySelection(host: AddressFormHostFragment, sel: String?) {
            // Null means no selection, so the field is left as it is rather than cleared; an empty
            // string is still written.
            if (sel != null) {
                // Goes through peekBinding at each emission instead of a captured binding.
                host.peekBinding().selectionRelationship.setValue(sel)
            }
        }
    }
}
