/*
 * Holds an address split into street, city, state and country, each nullable.
 */
package app.contacts.ui.permission

data class AddressData(
    val streetAddress: String?,
    val city: String?,
    val state: String?,
    val country: String?
)
