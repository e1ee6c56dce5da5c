/*
 * Collects the update repository's inAppData with an AppUpdateCollector, suspending until that
 * flow ends or the caller is cancelled.
 */
package ui.home

class InAppDataCollector(
    private val viewModel: HomeScreenViewModel
) {

    suspend operator fun invoke() {
        val repository = viewModel.inAppUpdateRepository
        val data = repository.inAppData
        val collector = AppUpdateCollector(viewModel)
        data.collect(collector)
    }
}
