package app.support

import android.content.res.Resources
import android.net.Uri
import app.cart.model.ProductImage
import app.resources.R
import org.koin.mp.KoinPlatformTools

// Addresses of the content server's images and the brands' pages.

private const val CONTENT_STACK_IMAGE_HOST = "images.contentstack.io"

/** Resolved from the global Koin context on first use. */
private val resources: Resources by lazy { KoinPlatformTools.defaultContext().get().get<Resources>() }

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

/** The address of a product's image, which the content server keeps under the image's path and name. */
fun getFullImagePath(image: ProductImage): String = getContentStackImageUrl(image.path, image.name)

object RemoteCallSupport {
    @JvmStatic
    fun getContentStackImageUrl(path: String?, name: String?): String = app.support.getContentStackImageUrl(path, name)
}

/** A page path with its leading slash: "gifts/birthday" gives "/gifts/birthday"; full links stay as they are. */
fun normalizeUrl(url: String?): String? = url?.trim()?.takeIf { it.isNotEmpty() }?.let {
    if (it.startsWith("http") || it.startsWith("/")) it else "/$it"
}

/** The web address of a page of the shop's site, from its path; full links are kept, in https. */
fun getAbsoluteUrl(url: String?): String? = when {
    url.isNullOrBlank() -> url
    url.startsWith("http") || url.startsWith("//") -> url.toHttps()
    else -> resources.getString(R.string.links_1800flowers).trimEnd('/') + normalizeUrl(url)
}

/** The app's own deep link to the page at this path, as the app's link handler opens it. */
fun String.prependDeeplinkBaseUrl(): String =
    resources.getString(R.string.scheme_android_app) + "://" + resources.getString(R.string.host_deep_link_default) +
        (if (startsWith("/")) this else "/$this")

fun String.productDeepLink(): String = prependDeeplinkBaseUrl()

/**
 * A link to the shop's site without the site's address, as its path ("https://www.shop.example/roses?x=1" gives
 * "/roses?x=1"); with [shouldBeResolved], the app's deep link to that path, which the app's link handler looks up.
 */
fun String.removeOnDemandEndpoint(shouldBeResolved: Boolean = false): String {
    val path = if (startsWith("http") || startsWith("//")) {
        Uri.parse(this).let { uri -> uri.encodedPath.orEmpty() + (uri.encodedQuery?.let { "?$it" } ?: "") }
    } else this
    return if (shouldBeResolved && path.isNotEmpty()) path.prependDeeplinkBaseUrl() else path
}
