/*
 * Copies each outgoing request, sets the Accept header and a looked-up second header to
 * application/json, and passes the copy on.
 */
package app.account.api

import app.strings.StringLookup
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import java.io.IOException

/**
 * Populate the request with necessary key values to allow encoded json responses.
 */
internal class AcceptJsonInterceptor : Interceptor, KoinComponent {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Each header call replaces, rather than adds to, any value the request already has under
        // that name.
        return chain.proceed(
            chain.request().newBuilder()
                .header("Accept", "application/json")
                .header(StringLookup.lookupStringFlagged("7358"), "application/json")
                .build()
        )
    }
}
