package app.ui.occasionreminder

import app.support.orDefault
import kotlinx.coroutines.flow.FlowCollector

/**
 * When remind-me switch is turned off, clear push, email and phone selections.
 * When turned on while the phone reminder is off, take push from the occasion data
 * (or preserve current selection) and enable the email reminder.
 */
internal class RemindMeOnCollector(
    private val viewModel: OccasionReminderDialogViewModel,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // Null is ignored. Turning on while the phone reminder is on leaves selections unchanged;
        // turning off always clears all three.
        if (value != null && (!value || !viewModel.isPhoneReminder.value)) {
            if (value) {
                // Falls back through orDefault to the current push selection when occasion data
                // gives none.
                viewModel.updateNotificationSelected(
                    viewModel.reminderData.value
                        ?.subscribedPushNotification
                        .orDefault(viewModel.isNotificationSelected.value.orDefault()),
                )
                viewModel.isEmailReminder.value = true
            } else {
                viewModel.updateNotificationSelected(false)
                viewModel.isEmailReminder.value = false
                viewModel.isPhoneReminder.value = false
            }
        }
    }
}
