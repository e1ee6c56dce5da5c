/*
 * Collects isTopFieldsValid with TopFieldsValidityCollector, suspending until the flow completes
 * or the coroutine is cancelled.
 */
package app.ui.occasionreminder

internal class TopFieldsValidityCoroutine(
    private val fragment: OccasionReminderContentFragment
) {
    suspend fun collect() {
        fragment.viewModel.isTopFieldsValid.collect(TopFieldsValidityCollector(fragment))
    }
}
