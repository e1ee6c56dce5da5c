package app.location.mapping

import android.content.res.Resources
import app.resources.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Canadian provinces and territories by their two-letter keys, from the parallel arrays
 * `canada_provinces` (names) and `canada_provinces_acronyms` (keys).
 */
object ProvinceNames : KoinComponent {
    private val resources: Resources by inject()

    private val provinceMap: Map<String, String> by lazy(LazyThreadSafetyMode.NONE) {
        resources.getStringArray(R.array.canada_provinces_acronyms)
            .zip(resources.getStringArray(R.array.canada_provinces))
            .toMap()
    }

    /** The name for a key such as "QC"; null for a null or unknown key. */
    fun getProvinceName(provinceKey: String?): String? = provinceMap[provinceKey]

    fun getProvinceNamesList(): List<String> = provinceMap.values.toList()

    /** The key for a name such as "Quebec" ("QC"); case is ignored. Null when no province has that name. */
    fun getProvinceKeyUsingProvinceName(provinceName: String?): String? =
        provinceMap.entries.firstOrNull { it.value.equals(provinceName, ignoreCase = true) }?.key
}
