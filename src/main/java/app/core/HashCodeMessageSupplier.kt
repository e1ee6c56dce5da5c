/*
 * Builds a log line identifying the request by its hashCode, between a looked-up prefix and a note
 * that it is marked succeeded.
 */
package app.core

import app.strings.StringLookup

internal class HashCodeMessageSupplier(private val request: ApiRequest) : Function0<String> {
    override fun invoke(): String = buildString {
        append(StringLookup.lookupStringFlagged("1171"))
        append(request.hashCode())
        append(") and immediately marking it as succeeded.")
    }
}
