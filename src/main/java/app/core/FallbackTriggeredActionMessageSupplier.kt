/*
 * Formats a fallback triggered-action log line with the action id and the delay in ms; action must
 * be an IdentifiedTriggerAction, or the cast throws.
 */
package app.core

import app.strings.StringLookup

internal class FallbackTriggeredActionMessageSupplier(
    private val action: TriggerAction,
    private val messageDelayTimeMs: Long,
) : Function0<String> {
    override fun invoke(): String =
        "Performing fallback triggered action with id: <${(action as IdentifiedTriggerAction).id}${StringLookup.lookupStringFlagged("1844")}$messageDelayTimeMs ms"
}
