/*
 * Builds log text from a StringLookup prefix and the trigger id. The source must be an
 * IdentifiedTriggerAction, or the cast throws.
 */
package app.core

import app.strings.StringLookup

internal class ReceivedValueMessage(val source: TriggerAction) : Function0<Any> {
    override fun invoke(): Any {
        return StringBuilder(StringLookup.lookupStringFlagged("1257")).append(
            (source as IdentifiedTriggerAction).triggerId
        )
            .toString()
    }
}
