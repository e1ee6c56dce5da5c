/*
 * Supplies a log message taken lazily from a flagged string lookup.
 */
package app.core

import app.strings.StringLookup
import kotlin.jvm.functions.Function0

private object LookupStringMessage : Function0<String> {
  override fun invoke(): String = StringLookup.lookupStringFlagged("1600")
}
