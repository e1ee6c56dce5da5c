/*
 * Suspends while passing each isEmailReminder value to an EmailReminderCollector.
 */
package app.ui.occasionreminder

internal suspend fun observeEmailReminder(viewModel: OccasionReminderDialogViewModel) {
    viewModel.isEmailReminder.collect(EmailReminderCollector(viewModel))
}
