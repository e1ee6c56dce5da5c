/*
 * Supplies a fixed log message, built only when the logger invokes it.
 */
package app.core

import kotlin.jvm.functions.Function0

internal object AcquireServerConfigLockMessage : Function0<String> {
    override fun invoke(): String = "Attempting to acquire server config lock"
}
