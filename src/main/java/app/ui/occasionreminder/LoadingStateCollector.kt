/*
 * Flow collector that forwards each loading-state value to the fragment's loading dialog through
 * LoadingStateCoroutine.
 */
package app.ui.occasionreminder

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateCollector(
    private val fragment: OccasionReminderContentFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        LoadingStateCoroutine.updateLoading(fragment, value)
    }
}
