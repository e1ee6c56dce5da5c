package app.account.api

import android.content.res.Resources
import app.resources.R
import app.strings.StringLookup
import kj.d0_2
import kj.w_2

/**
 * Adds the delete-account API credentials to each request as headers.
 */
internal class DeleteAccountInterceptor(resources: Resources) : w_2, uk.a_2 {

    /**
     * Credentials are read once when the interceptor is created, so every request it handles
     * carries the same pair.
     */
    val username: String = resources.getString(R.string.username_for_delete_account_api_call)
    val password: String = resources.getString(R.string.password_for_delete_account_api_call)

    override fun intercept(chain: w_2.a_2): d0_2 {
        val originalRequest = chain.b()

        val request = originalRequest.i()
            .a("username", username)
            .a(StringLookup.lookupStringFlagged("7500"), password)
            .b()
        // Proceeds with the rebuilt request, not the original.
        return chain.a(request)

    }
}
