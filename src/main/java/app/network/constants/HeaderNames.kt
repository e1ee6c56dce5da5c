/*
 * Shared HTTP header names and the bearer scheme word. DEVICE is the only one not fixed at compile
 * time: it is resolved through StringLookup when the object first loads.
 */
package app.network.constants

import app.strings.StringLookup

object HeaderNames {
    const val ANONYMOUSID: String = "anonymousId"
    const val AUTHORIZATION: String = "Authorization"
    const val BEARER: String = "Bearer"
    @JvmField
    val DEVICE: String = StringLookup.lookupStringFlagged("7303")
    const val EID: String = "eid"
    const val SOURCE_APP: String = "source-app"
    const val USER_AGENT: String = "User-Agent"
}
