/*
 * Shows a given message as a toast, which requires the fragment to be attached to a context.
 */
package app.ui.occasionreminder

import app.support.showToastMessage

internal class ErrorToastAction(
    private val fragment: OccasionReminderContentFragment
) : (String) -> Unit {
    override fun invoke(message: String) {
        showToastMessage(fragment.requireContext(), message)
    }
}
