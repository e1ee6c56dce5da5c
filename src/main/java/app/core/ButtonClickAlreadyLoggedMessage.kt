/*
 * Supplies a fixed log message, evaluated only when the logger calls it.
 */
package app.core

import kotlin.jvm.functions.Function0

internal object ButtonClickAlreadyLoggedMessage : Function0<String> {
    override fun invoke(): String = "Button click already logged for this message. Ignoring."
}
