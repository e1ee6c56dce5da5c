/*
 * Collects fragment.viewModel's occasionYear flow into an OccasionYearCollector when run as a
 * suspending block; the CoroutineScope argument goes unused.
 */
package app.ui.occasionreminder

import kotlinx.coroutines.CoroutineScope

class OccasionYearCollectJob(private val fragment: OccasionReminderContentFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.viewModel.occasionYear.collect(OccasionYearCollector(fragment))
}
