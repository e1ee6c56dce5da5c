/*
 * Looks up country records by name or by three- or two-letter code, using Koin-injected Resources
 * and ObjectMapper. The records are parsed from a bundled JSON asset on the first lookup that
 * needs them, which blocks the caller while the IO dispatcher reads the file. If reading or
 * parsing fails, the list stays null and every lookup returns null. Code lookups try the
 * three-letter code before the two-letter one.
 */
package com.example.shop.app.data.mapping

import android.content.res.Resources

import app.support.AssetReader
import app.cart.model.CountryDetail

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object CountryDetailRepository : KoinComponent {

    private val resources: Resources by inject()

    private val objectMapper: ObjectMapper by inject()

    /**
     * The default lazy is synchronized, so the asset is loaded once. A null result is cached as
     * well, so a failed load is not retried.
     */
    private val countriesList: List<CountryDetail>? by lazy {
        runBlocking(Dispatchers.IO) { loadCountriesFromAssets() }
    }

    private fun loadCountriesFromAssets(): List<CountryDetail>? {
        return try {
            val jsonString = AssetReader.readText(resources.assets, "content/countries.json")
            // The TypeReference keeps the generic element type, so Jackson builds CountryDetail
            // objects rather than plain maps.
            objectMapper.readValue(jsonString, object : TypeReference<List<CountryDetail>>() {})
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The name must match exactly, case included. Null or blank input returns null before the list
     * is touched.
     */
    fun getCountryDetailByCountryName(countryName: String?): CountryDetail? {
        return countryName
            ?.takeIf { it.isNotBlank() }
            ?.let { nonBlankName ->
                countriesList?.firstOrNull { it.name == nonBlankName }
            }
    }

    private fun getCountryBy2LetterCountryCode(countryName: String): CountryDetail? {
        return countriesList
            ?.firstOrNull { it.twoLetterCountryCode == countryName }
    }

    private fun getCountryDetailBy3LetterCountryCode(countryName: String): CountryDetail? {
        return countriesList
            ?.firstOrNull { it.threeLetterCountryCode == countryName }
    }

    fun getCountryName(isoCode: String?): String? {
        return isoCode
            ?.takeIf { it.isNotBlank() }
            ?.let { nonBlankCode ->
                val countryDetail = getCountryDetailBy3LetterCountryCode(nonBlankCode)
                // A three-letter hit returns immediately. Otherwise the same string is compared
                // against two-letter codes, so "DE" falls through to the second lookup.
                if (countryDetail != null) return@let countryDetail.name
                val twoLetterCountryDetail = getCountryBy2LetterCountryCode(nonBlankCode)
                if (twoLetterCountryDetail != null) twoLetterCountryDetail.name else null
            }
    }

    fun getCountry3LetterIsoCodeByCountryName(countryName: String?): String? {
        if (countryName.isNullOrBlank()) return null
        val countryDetail = getCountryDetailByCountryName(countryName)
        return countryDetail?.threeLetterCountryCode
    }

    fun getCountryDetail(isoCode: String?): CountryDetail? {
        return isoCode
            ?.takeIf { it.isNotBlank() }
            ?.let { nonBlankCode ->
                val foundCountryDetail = getCountryDetailBy3LetterCountryCode(nonBlankCode)
                if (foundCountryDetail != null) return@let foundCountryDetail
                val foundCountryDetailTwoLetter = getCountryBy2LetterCountryCode(nonBlankCode)
                if (foundCountryDetailTwoLetter != null) foundCountryDetailTwoLetter else null
            }
    }

    /**
     * Unlike the other lookups, blank input is not rejected here. It returns every match, an empty
     * list when none match, and null for null input or a failed load.
     */
    fun getCountryDetailsBy2LetterCountryCode(isoCode2: String?): List<CountryDetail>? {
        return isoCode2?.let {
            countriesList?.filter { country ->
                country.twoLetterCountryCode == it
            }
        }

    }
}
