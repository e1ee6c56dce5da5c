/*
 * Holds the name of the serializer for Instant values as a single shared constant.
 */
package app.network.constants

object SerializerNames {
    const val INSTANT_SERIALIZER: String = "InstantSerializer"
}
