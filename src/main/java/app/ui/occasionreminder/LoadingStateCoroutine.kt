/*
 * Collects the view model's isLoading flow and shows or hides the fragment's loading dialog for
 * each emitted value.
 */
package app.ui.occasionreminder

internal class LoadingStateCoroutine(
    private val fragment: OccasionReminderContentFragment
) {
    suspend fun collect() {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        fragment.viewModel.isLoading.collect(LoadingStateCollector(fragment))
    }

    companion object {
        suspend fun updateLoading(
            fragment: OccasionReminderContentFragment,
            value: Boolean
        ) {
            setLoading(fragment, value)
        }

        private suspend fun setLoading(
            fragment: OccasionReminderContentFragment,
            value: Boolean
        ) {
            fragment.showLoadingDialog(value)
        }
    }
}
