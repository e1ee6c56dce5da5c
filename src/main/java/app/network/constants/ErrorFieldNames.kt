/*
 * Holds the field names for an error and its message as compile-time constants.
 */
package app.network.constants

object ErrorFieldNames {
    const val ERROR: String = "error"
    const val ERROR_MESSAGE: String = "errorMessage"
}
