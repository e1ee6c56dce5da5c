/*
 * Passes each emitted day string, null included, unchanged to dpvOccasionDate.setDayValue without
 * any parsing.
 */
package app.ui.occasionreminder

import kotlinx.coroutines.flow.FlowCollector

class OccasionDayCollector(private val fragment: OccasionReminderContentFragment) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.binding.dpvOccasionDate.setDayValue(value)
    }
}
