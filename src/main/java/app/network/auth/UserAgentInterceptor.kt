/*
 * Adds a descriptive header to each request, built from the app's name, version, id, build number
 * and build type, when shared configuration supplies application info.
 */
package app.network.auth

import app.strings.StringLookup
import app.config2.ApplicationInfo
import app.config2.SharedConfig
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserAgentInterceptor : Interceptor, KoinComponent{

    private val sharedConfig: SharedConfig by inject()

    /**
     * This is read once on first use and cached, so a later reassignment in sharedConfig is not
     * seen here.
     */
    private val applicationInfo: ApplicationInfo? by lazy {
        sharedConfig.applicationInfo
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Without application info, the request passes through unchanged.
        applicationInfo ?: return chain.proceed(chain.request())
        val headers = chain.request().newBuilder()
        applicationInfo?.run {
            headers.addHeader(
                StringLookup.lookupStringFlagged("9631"), "$appName" +
                        StringLookup.lookupStringFlagged("9630") +
                        "$versionName ($applicationId; " +
                        "build:$versionCode;" +
                        " Android $buildType)" +
                        " Okhttp/4.12.0"
            )
        }
        return chain.proceed(headers.build())
    }
}
