/*
 * Builds a log line stating the new disabled flag when the logger invokes it.
 */
package app.core

import kotlin.jvm.functions.Function0

class SdkDisabledLogMessage(
    private val disabled: Boolean,
) : Function0<String> {
    override fun invoke(): String = "Setting Braze SDK disabled to: $disabled"
}
