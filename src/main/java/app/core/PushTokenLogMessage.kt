/*
 * Builds a message giving the push token followed by a looked-up suffix, only when the logger
 * invokes it.
 */
package app.core

import app.strings.StringLookup
import kotlin.jvm.functions.Function0

internal class PushTokenLogMessage(
    private val token: String,
) : Function0<String> {
    override fun invoke(): String = "Push token $token${StringLookup.lookupStringFlagged("1461")}"
}
