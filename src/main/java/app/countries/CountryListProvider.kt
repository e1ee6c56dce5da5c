package app.countries

import java.util.Locale

/**
 * Names sort by plain String order, not by a locale-aware collator.
 */
class CountryListProvider {
    // One locale per distinct display country, sorted by that country name.
    fun invoke(): List<Locale> = Locale.getAvailableLocales()
        .filterNot { it.displayCountry.isNullOrBlank() }
        .distinctBy { it.displayCountry }
        .sortedWith(compareBy { it.displayCountry })
}
