package app.cart.model

/**
 * The countries that address forms treat specially. value is the country name that the country
 * list shows; isoCode2 and isoCode3 are the ISO 3166 codes.
 */
enum class CountryCode(val value: String, val isoCode2: String, val isoCode3: String) {
    US("United States", "US", "USA"),
    CANADA("Canada", "CA", "CAN");

    /**
     * The three-letter code that the address and cart services take.
     */
    fun toCountryCode(): String = isoCode3

    fun toServerName(): String = isoCode3

    companion object {
        /**
         * Matches a country name or either ISO code, ignoring case.
         */
        private fun find(country: String?): CountryCode? = values().firstOrNull {
            it.value.equals(country, true) || it.isoCode2.equals(country, true) || it.isoCode3.equals(country, true)
        }

        fun isCountryIsUSAOrCanada(country: String): Boolean = find(country) != null

        /**
         * The name of a listed country given by name or code; any other text is returned as it is.
         */
        fun getCountryByISO(isoCode: String): String = find(isoCode)?.value ?: isoCode

        fun getCountry(isoCode: String?): String = find(isoCode)?.value ?: isoCode.orEmpty()

        /**
         * Codes and names of countries that are not listed are returned as they are.
         */
        fun getCountryISOCode3(country: String?): String = find(country)?.isoCode3 ?: country.orEmpty()

        fun getCountryISOCode2(country: String?): String = find(country)?.isoCode2 ?: country.orEmpty()

        fun convertISOCode2ToISOCode3(isoCode2: String?): String = getCountryISOCode3(isoCode2)

        fun getCountryISOCode2ByCountry(countryName: String?): String = getCountryISOCode2(countryName)
    }
}
