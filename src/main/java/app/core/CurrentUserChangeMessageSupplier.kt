/*
 * Builds a current-user change log line from the user id, a looked-up fragment and logMessage, all
 * handed to LogMessageFormatter with '.' as the final argument.
 */
package app.core

import app.strings.StringLookup

internal class CurrentUserChangeMessageSupplier(
    private val userId: String,
    private val logMessage: String,
) : Function0<String> {
    override fun invoke(): String {
        val prefix = StringBuilder("Changing current user ").append(userId).append(StringLookup.lookupStringFlagged("1212"))
        return LogMessageFormatter.format(prefix, logMessage, '.')
    }
}
