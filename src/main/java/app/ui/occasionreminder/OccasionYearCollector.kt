/*
 * Passes each emitted year string, null included, unchanged to dpvOccasionDate.setYearValue
 * without any parsing.
 */
package app.ui.occasionreminder

import kotlinx.coroutines.flow.FlowCollector

class OccasionYearCollector(private val fragment: OccasionReminderContentFragment) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.binding.dpvOccasionDate.setYearValue(value)
    }
}
