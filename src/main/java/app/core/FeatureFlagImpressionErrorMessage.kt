/*
 * Supplies a fixed message for a failed impression log, built on invocation.
 */
package app.core

import kotlin.jvm.functions.Function0

internal object FeatureFlagImpressionErrorMessage : Function0<String> {
    override fun invoke(): String = "Failed to log a Feature Flag impression."
}
