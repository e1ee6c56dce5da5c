/*
 * Adds a client-type header and a session-id header to each outgoing OkHttp request. intercept
 * takes the request's existing headers, appends those from buildHeaders, and passes the rebuilt
 * request down the chain. buildHeaders flattens the map from buildHeaderMap into OkHttp Headers.
 * The integration and session id come from the secondary constructor when given; otherwise they
 * are read from the parent component on every request, so they can change between calls.
 */
package com.quanenix.mobile.sdk.core.components.network.interceptors

import app.strings.StringLookup
import com.quanenix.mobile.sdk.api.ApplicationHolder
import com.quanenix.mobile.sdk.core.SdkIntegration
import app.webview.DeviceType
import app.webview.WebClientType
import app.sdk.core.di.ParentComponent
import app.util.AppInfo
import app.util.BrowserInfo
import app.util.CaseConverter
import app.util.WeakReferenceDelegate
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeadersInterceptor(parentComponent: ParentComponent?) : Interceptor, ParentComponent {
    companion object {
        const val CLIENT_TYPE_HEADER = "klarna-client-type"
        const val SESSION_ID_HEADER = "klarna-msdk-session-id"
        private const val PATH_SEPARATOR = "/"
    }

    /**
     * The parent is held through a weak-reference delegate, so it can turn null later; the
     * resolvers then return null and the headers fall back to not-available.
     */
    override var parentComponent: ParentComponent? by WeakReferenceDelegate(parentComponent)

    private var integration: SdkIntegration? = null

    private var sessionId: String? = null

    /**
     * With this constructor the parent is null, so only these two fields can feed
     * resolveIntegration and resolveSessionId.
     */
    constructor(integration: SdkIntegration?, sessionId: String?): this(null) {
        this.integration = integration
        this.sessionId = sessionId
    }

    // region Intercept

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalHeaders = request.headers()
        val requestHeaders = request.newBuilder()

        val additionalHeaders = buildHeaders()
        // addAll appends rather than replaces, so a request that already has one of these header
        // names ends up sending both the old and the new value.
        requestHeaders.headers(mergeHeaders(originalHeaders, additionalHeaders))

        return chain.proceed(requestHeaders.build())
    }

    private fun mergeHeaders(headers1: Headers, headers2: Headers): Headers {
        return headers1.newBuilder().addAll(headers2).build()
    }

    // endregion

    // region Build Header Map

    fun buildHeaders(): Headers {
        val headers = Headers.Builder()

        // Every value in a key's list becomes its own header line under the same name.
        buildHeaderMap().forEach { entry ->
            entry.value.forEach { value ->
                headers.add(entry.key, value)
            }
        }

        return headers.build()
    }

    // The client type header is made of device, app, browser and sdk segments separated by spaces
    private fun buildHeaderMap(): Map<String, List<String>> {
        val headerMap = mutableMapOf<String, List<String>>()

        val clientType = mutableListOf<String>()
        // Unlike the other segments, this one is joined with a looked-up separator string instead
        // of PATH_SEPARATOR.
        clientType.add(
            listOf(
                "device",
                AppInfo.deviceOs(),
                AppInfo.deviceOsVersion(),
                AppInfo.deviceModel(),
                (if (AppInfo.isEmulator()) DeviceType.EMULATOR else DeviceType.PHYSICAL).toString()
            )
                .map { CaseConverter.sanitize(it, PATH_SEPARATOR) }
                .joinToString(StringLookup.lookupStringFlagged("14534"))
        )

        clientType.add(
            listOf(
                "app",
                AppInfo.appId(),
                AppInfo.appName(),
                AppInfo.appVersion()
            )
                .map { CaseConverter.sanitize(it, PATH_SEPARATOR) ?: "not-available" }
                .joinToString(PATH_SEPARATOR)
        )

        clientType.add(
            listOf(
                "browser",
                WebClientType.WEB_VIEW.toString(),
                StringLookup.lookupStringFlagged("14535"),
                BrowserInfo.browserVersion(ApplicationHolder.applicationContext()?.applicationContext)
            )
                .map { CaseConverter.sanitize(it, PATH_SEPARATOR) }
                .joinToString(PATH_SEPARATOR)
        )

        clientType.add(
            listOf(
                "sdk",
                "true",
                "msdk",
                resolveIntegration()?.integrationType()?.toString(),
                AppInfo.sdkVersion()
            )
                .map { it?.let { value -> CaseConverter.sanitize(value, PATH_SEPARATOR) } ?: "not-available" }
                .joinToString(StringLookup.lookupStringFlagged("14536"))
        )
        headerMap[CLIENT_TYPE_HEADER] = listOf(clientType.joinToString(" "))

        headerMap[SESSION_ID_HEADER] = listOf(resolveSessionId() ?: "not-available")

        return headerMap
    }

    // endregion

    private fun resolveIntegration(): SdkIntegration? {
        // The constructor value wins; otherwise the parent's options controller is asked again
        // each time.
        return integration ?: parentComponent?.optionsController?.currentIntegration()
    }

    private fun resolveSessionId(): String? {
        // A null result here is replaced with not-available by buildHeaderMap.
        return sessionId ?: parentComponent?.analyticsManager?.currentSessionId()
    }
}
