/*
 * Carries a logon id with the old and new passwords. @Keep stops code shrinking from renaming it,
 * and toString takes one label from StringLookup.
 */
package app.account.api

import androidx.annotation.Keep
import app.strings.StringLookup

@Keep
data class ModifyPasswordRequest(
    val logonId : String,
    val oldPassword: String,
    val password: String
) {
    override fun toString(): String =
        "ModifyPasswordRequest(logonId=" + logonId + StringLookup.lookupStringFlagged("7340") + oldPassword +
            ", password=" + password + ")"
}
