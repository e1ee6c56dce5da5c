/*
 * Collects fragment.viewModel's occasionName flow into an OccasionNameCollector when run as a
 * suspending block; the CoroutineScope argument goes unused.
 */
package app.ui.occasionreminder

import kotlinx.coroutines.CoroutineScope

class OccasionNameCollectJob(private val fragment: OccasionReminderContentFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.viewModel.occasionName.collect(OccasionNameCollector(fragment))
}
