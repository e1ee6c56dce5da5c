/*
 * Collects fragment.viewModel's occasionReminderDialogCallback into a ReminderTypeCollector when
 * run as a suspending block; the CoroutineScope argument goes unused.
 */
package app.ui.occasionreminder

import kotlinx.coroutines.CoroutineScope

class ReminderTypeCollectJob(private val fragment: OccasionReminderContentFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.viewModel.occasionReminderDialogCallback.collect(ReminderTypeCollector(fragment))
}
