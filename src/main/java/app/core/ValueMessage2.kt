/*
 * Appends the value to a StringLookup prefix as log text; a null value prints as null.
 */
package app.core

import app.strings.StringLookup

internal class ValueMessage2(val value: Any?) : Function0<Any> {
    override fun invoke(): Any {
        return StringLookup.lookupStringFlagged("1399") + value
    }
}
