/*
 * Holds the media type string for JSON bodies as a compile-time constant.
 */
package app.network.constants

object ContentTypes {
    const val CONTENT_TYPE_APPLICATION_JSON = "application/json"
}
