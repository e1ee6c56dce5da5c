/*
 * Reads a country list from a JSON asset, parses it with Jackson and caches it in memory. invoke
 * loads on the IO dispatcher and getCountryList loads on the calling thread; the lookup methods
 * call invoke first if nothing was loaded yet. Later calls reuse the stored result without reading
 * the asset again.
 */
package app.countries

import android.content.res.Resources
import app.cart.model.CountryDetail
import app.support.AssetReader
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetCountriesUseCase : KoinComponent {

    private val resources by inject<Resources>()
    private val objectMapper: ObjectMapper by inject()

    /**
     * Set after any load attempt, so a failed load that left null is not retried.
     */
    private var isCountriesListInitialized = false
    private var countriesList: List<CountryDetail>? = null

    private fun getCountriesListFromAssetFile(): List<CountryDetail>? {
        return try {
            val jsonString = AssetReader.readText(resources.assets, "content/countries.json")
            // The anonymous TypeReference keeps the element type, so Jackson builds CountryDetail
            // objects rather than maps.
            objectMapper.readValue(jsonString, object : TypeReference<List<CountryDetail>>() {})
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend operator fun invoke(): List<CountryDetail>? {
        if (!isCountriesListInitialized) {
            countriesList = withContext(Dispatchers.IO) { getCountriesListFromAssetFile() }
            isCountriesListInitialized = true
        }
        return countriesList
    }

    fun getCountryList(): List<CountryDetail>? {
        if (!isCountriesListInitialized) {
            countriesList = getCountriesListFromAssetFile()
            isCountriesListInitialized = true
        }
        return countriesList
    }

    suspend fun getCountryDetailBy2LetterCountryCode(name: String): CountryDetail? {
        if (!isCountriesListInitialized) {
            this()
        }
        // Exact, case-sensitive match; the first entry in file order wins, and the result is null
        // if none matches or loading failed.
        return countriesList?.firstOrNull { it.twoLetterCountryCode == name }
    }

    suspend fun geCountryDetailBy3LetterCountryCode(name: String): CountryDetail? {
        if (!isCountriesListInitialized) {
            this()
        }
        return countriesList?.firstOrNull { it.threeLetterCountryCode == name }
    }

    suspend fun geCountryDetail(name: String) : CountryDetail? {
        if (!isCountriesListInitialized) {
            this()
        }
        // Ignores case and accepts either code or the name, so "de" matches an entry whose
        // two-letter code is "DE".
        return countriesList?.firstOrNull {
            it.twoLetterCountryCode.equals(name, true) ||
                    it.threeLetterCountryCode.equals(name, true) ||
                    it.name.equals(name, true)

        }
    }
}
