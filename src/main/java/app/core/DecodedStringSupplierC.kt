/*
 * Supplies the result of StringLookup.lookupStringFlagged("1318"), fetched anew on each invoke.
 */
package app.core

import app.strings.StringLookup

internal object DecodedStringSupplierC : Function0<String> {
    override fun invoke(): String = StringLookup.lookupStringFlagged("1318")
}
