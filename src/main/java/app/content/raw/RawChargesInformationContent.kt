/*
 * Carries a nullable list of charges entries, empty unless given.
 */
package app.content.raw

import androidx.annotation.Keep

@Keep
data class RawChargesInformationContent(val entries: List<ChargesInformationEntry>? = emptyList())
