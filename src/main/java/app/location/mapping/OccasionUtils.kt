package app.location.mapping

import android.content.res.Resources
import app.resources.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object OccasionUtils : KoinComponent {
    private val resources: Resources by inject()

    // Each array entry has the form "key|label".
    @get:JvmName("occasionMapByKey")
    private val occasions: Map<String, String> by lazy(LazyThreadSafetyMode.NONE) {
        resources.getStringArray(R.array.occasions)
            .associate {
                val parts = it.split("|")
                parts[0] to parts[1]
            }
    }

    fun getOccasionKeyUsingOccasionName(occasionName: String?): String? {
        // Case-insensitive match in array order; a null name or an empty key never matches.
        return getOccasionMap().entries.firstOrNull { (key: String, value: String) ->
            value.equals(
                occasionName, true
            ) && key.isNotEmpty()
        }?.key
    }

    fun getOccasionLabel(occasionCode: String?): String? {
        return getOccasionMap()[occasionCode]
    }

    fun getOccasionMap(): Map<String, String> {
        return occasions
    }
}
