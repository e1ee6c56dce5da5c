/*
 * Keeps the selected product option in step with the subscription toggle. It swaps the current
 * selection for the entry with the same id from either the regular list or the subscription list.
 */
package app.ui.detailheader

import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionOptionEmitter(
    private val viewModel: DetailHeaderViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Re-select the option with the same id from the list matching the subscription choice.
        if (!value) {
            if (viewModel.productOptionSelected.value != null && viewModel.productOptions.value.isNotEmpty()) {
                // Ids are matched case-insensitively, and if nothing matches, the current
                // selection is kept.
                viewModel.productOptions.value.find {
                    it.id.equals(viewModel.productOptionSelected.value?.id, true)
                }?.let {
                    viewModel.productOptionSelected.value = it
                }
            }
        } else {
            if (viewModel.subscriptionProductOptions.value.isEmpty()) {
                // It waits for the calendar load only when the subscription list is still empty.
                // The list is checked again afterwards, so the lookup is skipped if it is still
                // empty.
                viewModel.awaitCalendarLoad()
            }

            if (viewModel.productOptionSelected.value != null && viewModel.subscriptionProductOptions.value.isNotEmpty()) {
                // For example, if "abc" is selected from the regular list, the subscription entry
                // with id "ABC" replaces it.
                viewModel.subscriptionProductOptions.value.find {
                    it.id.equals(viewModel.productOptionSelected.value?.id, true)
                }?.let {
                    viewModel.productOptionSelected.value = it
                }
            }
        }
    }
}
