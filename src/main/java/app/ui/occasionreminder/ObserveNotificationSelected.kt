/*
 * Suspends while feeding isNotificationSelected values to a NotificationSelectedCollector.
 */
package app.ui.occasionreminder

internal suspend fun observeNotificationSelected(viewModel: OccasionReminderDialogViewModel) {
    viewModel.isNotificationSelected.collect(NotificationSelectedCollector(viewModel))
}
