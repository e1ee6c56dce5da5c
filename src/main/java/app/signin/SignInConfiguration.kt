package app.signin

import app.strings.StringLookup
import xe.c_2

data class SignInConfiguration(
    @c_2("authorization_endpoint") val authorizationEndpoint: String?,
    @c_2("token_endpoint") val tokenEndpoint: String?,
    @c_2("issuer") val issuer: String?
) {

    override fun toString(): String {
        // Null fields print as the text "null" and are not left out.
        return "SignInConfiguration(authorizationEndpoint=" + authorizationEndpoint + ", tokenEndpoint=" + tokenEndpoint +
            StringLookup.lookup("14736") + issuer + ")"
    }
}
