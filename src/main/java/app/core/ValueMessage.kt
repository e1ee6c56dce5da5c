/*
 * Builds a lazy log message: a looked-up prefix followed directly by the push subscription type's
 * string form.
 */
package app.core

import app.strings.StringLookup
import sdk.core.models.PushSubscriptionType
import kotlin.jvm.functions.Function0

private class ValueMessage(private val value: PushSubscriptionType) : Function0<String> {
  override fun invoke(): String = StringLookup.lookupStringFlagged("1378") + value
}
