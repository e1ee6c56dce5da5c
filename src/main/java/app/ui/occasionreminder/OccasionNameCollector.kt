/*
 * Ignores null or empty names; otherwise resets selectionOccasionType to the name, then shows date
 * selection only for names found in date_selection_occasion_group, clearing the occasion date
 * otherwise.
 */
package app.ui.occasionreminder

import app.resources.R
import kotlinx.coroutines.flow.FlowCollector

class OccasionNameCollector(private val fragment: OccasionReminderContentFragment) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        value?.let { v ->
            if (v.isNotEmpty()) {
                fragment.binding.selectionOccasionType.run {
                    clear()
                    setValue(v)
                }
                // This is a substring test, so any v appearing anywhere inside that resource
                // string sets the flag true.
                fragment.viewModel.isShowDateSelection.value =
                    (fragment.getString(R.string.date_selection_occasion_group)
                        .contains(v))
                if (!fragment.viewModel.isShowDateSelection.value)
                    fragment.clearOccasionDate()
            }
        }
    }
}
