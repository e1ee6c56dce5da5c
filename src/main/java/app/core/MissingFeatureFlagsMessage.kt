/*
 * Supplies a fixed message for missing stored flags, built on invocation.
 */
package app.core

import kotlin.jvm.functions.Function0

internal object MissingFeatureFlagsMessage : Function0<String> {
    override fun invoke(): String = "Did not find stored Feature Flags."
}
