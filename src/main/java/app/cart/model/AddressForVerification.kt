/*
 * Builds three text forms of a possibly partial address from six nullable fields, recomputed on
 * every read: a two-line entered form, a one-line form with a formatted zip, and a key for
 * exact-match comparison.
 */
package app.cart.model

import app.support.AddressUtils
import app.support.appendCommaSpace
import app.support.appendNewline
import app.support.appendSpace

data class AddressForVerification(
    val addressLineOne: String? = null,
    val addressLineTwo: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val country: String? = null
) {

    /**
     * Missing parts become empty text here, so only their separators remain; zip is used as given,
     * not trimmed or formatted.
     */
    val enteredAddress: String
        get() = StringBuilder().apply {
            append(addressLineOne?.trim().orEmpty())
            if (!addressLineTwo.isNullOrEmpty()) {
                appendSpace()
                append(addressLineTwo.trim())
            }
            appendNewline()
            append(city?.trim().orEmpty())
            appendCommaSpace()
            append(state?.trim().orEmpty())
            appendSpace()
            append(zip.orEmpty())
        }.toString()

    val addressLine: String
        get() = StringBuilder().apply {
            append(addressLineOne?.trim())
            if (!addressLineTwo.isNullOrEmpty()) {
                appendSpace()
                append(addressLineTwo.trim())
            }
            appendCommaSpace()
            append(city?.trim())
            appendSpace()
            append(state?.trim())
            appendSpace()
            // Unlike the entered form, the zip passes through AddressUtils.formatZip here and in
            // the exact-match key.
            append(AddressUtils.formatZip(zip))
        }.toString()

    val addressForCheckExactMatch: String
        get() {
            // Fields are joined without separators or trimming, so addresses match only when their
            // raw texts concatenate identically.
            val sb = StringBuilder()
            sb.append(addressLineOne)
            if (!addressLineTwo.isNullOrEmpty())
                sb.append(addressLineTwo)
            sb.append(city)
            sb.append(state)
            sb.append(AddressUtils.formatZip(zip))
            return sb.toString()
        }
}
