/*
 * Builds a lazy log line that quotes the auth signature read from the request's preferences,
 * passing null as the read's default value.
 */
package app.core

import app.broadcast.PreferencesReader
import kotlin.jvm.functions.Function0

internal class AuthSignatureLogMessage(
    private val request: SdkAuthStorage,
) : Function0<String> {
    override fun invoke(): String = StringBuilder()
        .append("Adding SDK Auth token to request '")
        .append(PreferencesReader.getString(request.preferences, "auth_signature", null))
        .append("'")
        .toString()
}
