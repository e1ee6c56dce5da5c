package app.location.mapping

import android.content.res.Resources
import app.resources.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Labels of a subscription's delivery intervals and durations, from the string arrays
 * `subscription_interval` and `subscription_duration`, whose entries have the form `key|label`.
 */
object SubscriptionIntervalMapper : KoinComponent {
    private val resources: Resources by inject()

    private val intervals: Map<Int, String> by lazy(LazyThreadSafetyMode.NONE) { keyedLabels(R.array.subscription_interval) }

    private val durations: Map<Int, String> by lazy(LazyThreadSafetyMode.NONE) { keyedLabels(R.array.subscription_duration) }

    private fun keyedLabels(arrayId: Int): Map<Int, String> =
        resources.getStringArray(arrayId).associate {
            val parts = it.split("|")
            parts[0].toInt() to parts[1]
        }

    // Case-insensitive; with no match, the first entry's key.
    private fun Map<Int, String>.keyOf(label: String?): Int =
        entries.firstOrNull { it.value.equals(label, ignoreCase = true) }?.key ?: keys.first()

    fun getSubscriptionIntervalLabel(interval: Int?): String? = intervals[interval]

    fun getSubscriptionDurationLabel(duration: Int?): String? = durations[duration]

    fun getSubscriptionIntervalKeyUsingIntervalName(intervalName: String?): Int = intervals.keyOf(intervalName)

    fun getSubscriptionDurationKeyUsingDurationName(durationName: String?): Int = durations.keyOf(durationName)
}
