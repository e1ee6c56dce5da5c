/*
 * Refreshes the view model's remind-me state whenever the notification-selected value is false,
 * with null first mapped through orDefault.
 */
package app.ui.occasionreminder

import app.support.orDefault
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationSelectedCollector(
    private val viewModel: OccasionReminderDialogViewModel,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        if (!value.orDefault()) {
            viewModel.refreshRemindMeState()
        }
    }
}
