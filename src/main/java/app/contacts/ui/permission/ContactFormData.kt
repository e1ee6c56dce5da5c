/*
 * Holds contact form fields, each defaulting to null, with an optional nested AddressData for the
 * address parts.
 */
package app.contacts.ui.permission

data class ContactFormData(
    val phone : String? = null,
    val addressType : String? = null,
    val fullAddress : String? = null,
    val zipcode : String? = null,
    val firstName : String? = null,
    val lastName : String? = null,
    val addressData : AddressData? = null
)
