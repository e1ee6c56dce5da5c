/*
 * Suspends while feeding isRemindMeOn values into a RemindMeOnCollector.
 */
package app.ui.occasionreminder

internal suspend fun observeRemindMeOn(viewModel: OccasionReminderDialogViewModel) {
    viewModel.isRemindMeOn.collect(RemindMeOnCollector(viewModel))
}
