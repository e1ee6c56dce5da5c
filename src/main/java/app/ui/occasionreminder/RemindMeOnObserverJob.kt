/*
 * Feeds the view model's isRemindMeOn flow into a RemindMeOnOptionsCollector bound to the
 * fragment.
 */
package app.ui.occasionreminder

suspend fun RemindMeOnObserverJob(fragment: OccasionReminderContentFragment) {
	fragment.viewModel.isRemindMeOn.collect(RemindMeOnOptionsCollector(fragment))
}
