/*
 * Builds the log text for a failed bitmap download, including the url.
 */
package app.core

internal class BitmapDownloadFailedMessage(private val url: String) : Function0<Any> {
    override fun invoke(): Any {
        return "Failed to get bitmap from url. Url: $url"
    }
}
