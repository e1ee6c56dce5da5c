/*
 * Supplies a fixed message for a failed data flush request, built on invocation.
 */
package app.core

import kotlin.jvm.functions.Function0

internal object DataFlushErrorMessage : Function0<String> {
    override fun invoke(): String = "Failed to request data flush."
}
