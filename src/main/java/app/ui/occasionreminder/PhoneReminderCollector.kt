/*
 * When the phone reminder switches off, refreshes remind-me state and then resets the reminder
 * phone field's error.
 */
package app.ui.occasionreminder

import kotlinx.coroutines.flow.FlowCollector

internal class PhoneReminderCollector(
    private val viewModel: OccasionReminderDialogViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            viewModel.refreshRemindMeState()
            viewModel.reminderPhone.setError("")
        }
    }
}
