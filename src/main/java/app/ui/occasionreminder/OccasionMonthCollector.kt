package app.ui.occasionreminder

import kotlinx.coroutines.flow.FlowCollector

class OccasionMonthCollector(private val fragment: OccasionReminderContentFragment) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Unlike day and year, the month string goes through toIntOrNull; null passes through unchanged.
        fragment.binding.dpvOccasionDate.setMonthValue(if (value != null) value.toIntOrNull() else null)
    }
}
