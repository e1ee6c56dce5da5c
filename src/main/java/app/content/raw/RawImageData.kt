/*
 * Holds image asset fields; every field is nullable and defaults to null.
 */
package app.content.raw

import androidx.annotation.Keep

@Keep
data class RawImageData(
    val uid: String? = null,
    val contentType: String? = null,
    val filename: String? = null,
    val title: String? = null,
    val url: String? = null
)
