/*
 * Returns the first detail whose two-letter code matches, or null when none does.
 */
package app.countries

import app.cart.model.CountryDetail

fun List<CountryDetail>.getCountryDetailBy2LetterCountryCode3(name: String): CountryDetail? {
    for (element in this) {
        if (element.twoLetterCountryCode == name) {
            return element
        }
    }
    return null
}
