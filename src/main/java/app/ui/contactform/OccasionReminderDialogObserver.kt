/*
 * Forwards each non-null reminder dialog callback to the host fragment.
 */
package app.ui.contactform

internal class OccasionReminderDialogObserver(private val fragment: AddressFormHostFragment) {

    suspend fun observe() {
        fragment.viewModel.occasionReminderDialogCallback.collect { it ->
            it?.let { fragment.forwardReminderCallback(it) }
            // Clearing to null consumes the event, and the null emission this causes is skipped by
            // the let above.
            fragment.viewModel.occasionReminderDialogCallback.value = null
        }
    }
}
