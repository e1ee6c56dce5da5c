/*
 * Builds a log line embedding the configuration's string form, so that text is produced only when
 * the message is logged.
 */
package app.core

import sdk.core.configuration.RuntimeConfiguration
import kotlin.jvm.functions.Function0

internal class PendingConfigLogMessage(
    private val config: RuntimeConfiguration,
) : Function0<String> {
    override fun invoke(): String = "Setting pending config object: $config"
}
