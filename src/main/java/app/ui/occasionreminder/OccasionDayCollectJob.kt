/*
 * Collects fragment.viewModel's occasionDay flow into an OccasionDayCollector when run as a
 * suspending block; the CoroutineScope argument goes unused.
 */
package app.ui.occasionreminder

import kotlinx.coroutines.CoroutineScope

class OccasionDayCollectJob(private val fragment: OccasionReminderContentFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.viewModel.occasionDay.collect(OccasionDayCollector(fragment))
}
