/*
 * Raw mobile image holding only a url, which is null when absent.
 */
package app.content.raw

import androidx.annotation.Keep

@Keep
data class ImageMobile(
    val url: String? = null
)
