/*
 * Adds a fixed guid and API key, both read once from string resources at construction, as headers
 * on every request passing through this interceptor.
 */
package app.account.api

import android.content.res.Resources
import app.resources.R
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent

internal class YotpoHeaderInterceptor(
    resources: Resources
) : Interceptor, KoinComponent {
    private val guid: String = resources.getString(R.string.key_yotpo_header_guid)

    private val apiKey: String = resources.getString(R.string.key_yotpo_header_api_key)

    /**
     * header() replaces any existing value under the same name rather than adding a second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain
                .request()
                .newBuilder()
                .header("x-guid",guid)
                .header("x-api-key",apiKey)
                .build()
        )
    }
}
