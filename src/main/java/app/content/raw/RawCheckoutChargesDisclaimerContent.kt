/*
 * Holds checkout charges disclaimer entries; the list defaults to empty, not null.
 */
package app.content.raw

import androidx.annotation.Keep

@Keep
data class RawCheckoutChargesDisclaimerContent(
    val entries: List<CheckoutChargesDisclaimerEntry>? = listOf()
)
