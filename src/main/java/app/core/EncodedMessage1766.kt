/*
 * Returns a looked-up text fragment each time the logger invokes it.
 */
package app.core

import app.strings.StringLookup
import kotlin.jvm.functions.Function0

internal object EncodedMessage1766 : Function0<String> {
    override fun invoke(): String = StringLookup.lookupStringFlagged("1766")
}
