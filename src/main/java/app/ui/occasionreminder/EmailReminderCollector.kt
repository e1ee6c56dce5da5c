package app.ui.occasionreminder

import kotlinx.coroutines.flow.FlowCollector

/**
 * Refreshes the remind-me state once the email reminder is turned off.
 */
internal class EmailReminderCollector(
    private val viewModel: OccasionReminderDialogViewModel,
) : FlowCollector<Boolean> {
    /**
     * Only false triggers a refresh; turning the email reminder on changes nothing.
     */
    override suspend fun emit(value: Boolean) {
        if (!value) {
            viewModel.refreshRemindMeState()
        }
    }
}
