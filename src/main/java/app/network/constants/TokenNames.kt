/*
 * Holds the refresh-token name, which is resolved through StringLookup when the object loads.
 */
package app.network.constants

import app.strings.StringLookup

object TokenNames {
    @JvmField
    val REFRESH_TOKEN: String = StringLookup.lookupStringFlagged("7264")
}
