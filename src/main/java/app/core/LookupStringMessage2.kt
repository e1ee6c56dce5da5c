/*
 * Supplies log text fetched from StringLookup under a fixed key when invoked.
 */
package app.core

import app.strings.StringLookup

internal object LookupStringMessage2 : Function0<Any> {
    override fun invoke(): Any {
        return StringLookup.lookupStringFlagged("1451")
    }
}
