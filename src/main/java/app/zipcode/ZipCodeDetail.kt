/*
 * Holds a zip code and its status, both optional and null by default.
 */
package app.zipcode

data class ZipCodeDetail(
    val zipCode: String? = null,
    val zipCodeStatus: ZipCodeStatus? = null
)
