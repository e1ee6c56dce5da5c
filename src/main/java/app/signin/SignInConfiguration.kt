/*
 * Gson-mapped sign-in settings holding the authorization endpoint, token endpoint and issuer, all
 * nullable.
 */
package app.signin

import app.strings.StringLookup
import com.google.gson.annotations.SerializedName

data class SignInConfiguration(
    @SerializedName("authorization_endpoint") val authorizationEndpoint: String?,
    @SerializedName("token_endpoint") val tokenEndpoint: String?,
    @SerializedName("issuer") val issuer: String?
) {

    /**
     * The separator text before issuer comes from StringLookup rather than a literal.
     */
    override fun toString(): String {
        return "SignInConfiguration(authorizationEndpoint=" + authorizationEndpoint + ", tokenEndpoint=" + tokenEndpoint +
            StringLookup.lookup("14736") + issuer + ")"
    }
}
