/*
 * Adds two credential headers to each request that passes through. One is "username" and the other
 * has a name taken from StringLookup. Their values are read from string resources once, at
 * construction.
 */
package app.account.api

import android.content.res.Resources
import app.resources.R
import app.strings.StringLookup
import okhttp3.Response
import okhttp3.Interceptor

/**
 * Adds the delete-account API credentials to each request as headers.
 */
internal class DeleteAccountInterceptor(resources: Resources) : Interceptor, org.koin.core.component.KoinComponent {

    val username: String = resources.getString(R.string.username_for_delete_account_api_call)
    val password: String = resources.getString(R.string.password_for_delete_account_api_call)

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // addHeader appends, so a header with the same name already on the request stays alongside
        // the new one.
        val request = originalRequest.newBuilder()
            .addHeader("username", username)
            .addHeader(StringLookup.lookupStringFlagged("7500"), password)
            .build()
        return chain.proceed(request)

    }
}
