package app.support

import android.net.Uri

// Addresses of the content server's images and the brands' pages.

private const val CONTENT_STACK_IMAGE_HOST = "images.contentstack.io"

/** The link with https in place of http: "http://a.example/x.jpg" gives "https://a.example/x.jpg". */
fun String?.toHttps(): String? = this?.trim()?.let {
    when {
        it.startsWith("http://") -> "https://" + it.removePrefix("http://")
        it.startsWith("//") -> "https:$it"
        else -> it
    }
}

@JvmName("toHttpsOf")
fun toHttps(url: String?): String? = url.toHttps()

/**
 * The address of an image that the content server keeps under [path] and [name], with the given
 * delivery options (size, quality, format). Nothing to show gives "".
 */
fun getContentStackImageUrl(path: String?, name: String?, queryParams: Map<String, String> = emptyMap()): String {
    if (path.isNullOrBlank() && name.isNullOrBlank()) return ""
    val builder = if (path?.startsWith("http") == true) {
        Uri.parse(path.toHttps()).buildUpon()
    } else {
        Uri.Builder().scheme("https").authority(CONTENT_STACK_IMAGE_HOST).appendEncodedPath(path.orEmpty().trim('/'))
    }
    if (!name.isNullOrBlank()) builder.appendPath(name)
    queryParams.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
    return builder.build().toString()
}

object RemoteCallSupport {
    @JvmStatic
    fun getContentStackImageUrl(path: String?, name: String?): String = app.support.getContentStackImageUrl(path, name)
}
