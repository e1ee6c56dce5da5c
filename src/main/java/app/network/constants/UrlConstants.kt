/*
 * Holds a shared scheme prefix for building HTTPS URLs.
 */
package app.network.constants

object UrlConstants {
    const val HTTPS_SCHEMA = "https://"
}
