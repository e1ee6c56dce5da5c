/*
 * Wraps a device GUID, printing it after a looked-up prefix and before a closing parenthesis.
 */
package app.cart.model

import androidx.annotation.Keep
import app.strings.StringLookup

@Keep
data class DeviceGuid(val guid: String)
{
   override fun toString(): String = "${ StringLookup.lookupStringFlagged("7586") }$guid)"
}
