/*
 * Collects fragment.viewModel's occasionMonth flow into an OccasionMonthCollector when run as a
 * suspending block; the CoroutineScope argument goes unused.
 */
package app.ui.occasionreminder

import kotlinx.coroutines.CoroutineScope

class OccasionMonthCollectJob(private val fragment: OccasionReminderContentFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.viewModel.occasionMonth.collect(OccasionMonthCollector(fragment))
}
