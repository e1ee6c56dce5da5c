package app.config.remote

import app.util.normalizeCase
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * A text entry with its localizations and placeholders.
 */
data class TextItem(
    @SerializedName("name")
    val name: String,
    @SerializedName("localizations")
    val localizations: ArrayList<Localization>,
    @SerializedName("placeholders")
    val placeholders: ArrayList<String>,
) {
    /**
     * Attempt to find the correct localization value taking into consideration the locale,
     * falling back to the "default" locale and then to the localization marked as default.
     */
    fun readLocalizationValue(
        locale: String? = "default",
    ): String? {
        // An exact locale match wins, then an entry whose locale is "default", then one flagged
        // default. With no match, or an empty list, the result is null.
        val localization = localizations.firstOrNull { e -> e.locale.normalizeCase() == locale?.normalizeCase() }
            ?: localizations.firstOrNull { e -> e.locale.normalizeCase() == "default" }
            ?: localizations.firstOrNull { e -> e.default == true }
        return localization?.value
    }
}
