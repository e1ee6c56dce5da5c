/*
 * Wraps the fragment's view-model delete call as a no-argument function object.
 */
package app.ui.occasionreminder

internal class DeleteReminderAction(
    private val fragment: OccasionReminderContentFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteOccasionReminder()
    }
}
