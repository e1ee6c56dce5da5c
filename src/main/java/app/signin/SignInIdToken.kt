package app.signin

import app.strings.StringLookup
import xe.c_2

/**
 * The type is built only from the claims declared here; other claims are not kept.
 */
data class SignInIdToken(
    @c_2("auth_time") val authTime: Long?,
    @c_2("aud") val audience: Any?,
    @c_2("iss") val issuer: String?,
    @c_2("nonce") val nonce: String?,
    @c_2("exp") val expiresIn: Long?
) {

    // The audience claim may be a single string or a list of values
    fun audienceList(): List<String>? {
        // Any audience that is neither a list nor a string, including null, yields null, as does a
        // failure while mapping.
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
