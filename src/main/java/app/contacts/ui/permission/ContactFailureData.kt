/*
 * Flags address, zipcode and PO box problems, plus optional exception text.
 */
package app.contacts.ui.permission

data class ContactFailureData(
    val addressNotFound: Boolean? = false,
    val zipcodeNotFound: Boolean? = false,
    val isPoBox: Boolean? = false,
    val exception: String? = null
)
