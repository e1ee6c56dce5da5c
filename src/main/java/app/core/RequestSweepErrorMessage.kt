/*
 * Supplies a fixed message for a failed request sweep, built on invocation.
 */
package app.core

import kotlin.jvm.functions.Function0

internal object RequestSweepErrorMessage : Function0<String> {
    override fun invoke(): String = "Caught exception during request sweep"
}
