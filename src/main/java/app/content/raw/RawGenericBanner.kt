/*
 * Holds banner references, defaulting to an empty list when none are supplied.
 */
package app.content.raw

import androidx.annotation.Keep


@Keep
data class RawGenericBanner(
    val reference: List<ReferenceItem>? = emptyList()
)
