/*
 * Supplies a fixed log message about the next export, built on invocation.
 */
package app.core

import kotlin.jvm.functions.Function0

internal object ExportFullDeviceLogMessage : Function0<String> {
    override fun invoke(): String = "Sending full device on next export but keeping cache intact."
}
