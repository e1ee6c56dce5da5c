/*
 * Gson-mapped ID token claims for auth time, audience, issuer, nonce and expiry, all nullable.
 * audienceList turns the loosely typed audience into strings, and toString joins the fields using
 * one StringLookup separator.
 */
package app.signin

import app.strings.StringLookup
import com.google.gson.annotations.SerializedName

data class SignInIdToken(
    @SerializedName("auth_time") val authTime: Long?,
    @SerializedName("aud") val audience: Any?,
    @SerializedName("iss") val issuer: String?,
    @SerializedName("nonce") val nonce: String?,
    @SerializedName("exp") val expiresIn: Long?
) {

    // The audience claim may be a single string or a list of values
    fun audienceList(): List<String>? {
        // runCatching turns any exception thrown while mapping into null. A null list element
        // becomes the string "null" through toString, so ["a", null] gives ["a", "null"].
        return runCatching {
            when (audience) {
                is List<*> -> audience.map { it.toString() }
                is String -> listOf(audience)
                else -> null
            }
        }.getOrNull()
    }

    override fun toString(): String {
        return "SignInIdToken(authTime=" + authTime + ", audience=" + audience + StringLookup.lookup("14760") + issuer +
            ", nonce=" + nonce + ", expiresIn=" + expiresIn + ")"
    }
}
