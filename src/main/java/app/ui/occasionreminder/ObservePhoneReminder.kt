/*
 * Suspends while passing each isPhoneReminder value to a PhoneReminderCollector.
 */
package app.ui.occasionreminder

internal suspend fun observePhoneReminder(viewModel: OccasionReminderDialogViewModel) {
    viewModel.isPhoneReminder.collect(PhoneReminderCollector(viewModel))
}
