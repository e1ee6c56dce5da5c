/*
 * Feeds the view model's reminderData flow into a ReminderDataCollector bound to the fragment.
 */
package app.ui.occasionreminder

suspend fun ReminderDataObserverJob(fragment: OccasionReminderContentFragment) {
	fragment.viewModel.reminderData.collect(ReminderDataCollector(fragment))
}
