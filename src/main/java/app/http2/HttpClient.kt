/*
 * Implements Loader on one OkHttpClient built at construction with second-based timeouts, optional
 * full-body logging and optional custom TLS. Each load call passes a URL string and RequestOptions
 * through execute into one OkHttp Call, runs it on the calling thread and wraps the response in a
 * LoadResult. The default headers and the client never change after construction, so every call
 * shares them.
 */
package app.http2

import app.strings.jbf6758ac
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Call
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import sdk.client.api.request.json.GsonProvider

class HttpClient(
    connectTimeout: Int,
    readTimeout: Int,
    defaultHeaders: Map<String, String>,
    enableLogging: Boolean,
    sslSocketFactory: SSLSocketFactory?,
    trustManager: X509TrustManager?,
) : Loader {

    /**
     * With these defaults the timeouts are 10 seconds, there are no extra headers and no logging,
     * and OkHttp keeps its own TLS handling because both SSL arguments are null.
     */
    constructor(
        connectTimeout: Int = 10,
        readTimeout: Int = 10,
        defaultHeaders: Map<String, String> = mapOf(),
        enableLogging: Boolean = false,
    ) : this(connectTimeout, readTimeout, defaultHeaders, enableLogging, null, null)

    private val headers = defaultHeaders
    private val gson = GsonProvider.gson

    private val client: OkHttpClient

    init {
        val builder = OkHttpClient.Builder()
        if (enableLogging) {
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        builder.connectTimeout(connectTimeout.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(readTimeout.toLong(), TimeUnit.SECONDS)
        // Custom TLS is applied only when both the socket factory and the trust manager are given,
        // and either one alone is ignored.
        if (sslSocketFactory != null && trustManager != null) {
            builder.sslSocketFactory(sslSocketFactory, trustManager)
        }
        client = builder.build()
    }

    private fun execute(url: HttpUrl, options: RequestOptions): Call {
        val builder = Request.Builder()
        val urlBuilder = url.newBuilder()
        when (options.method) {
            is HttpMethod.Get -> {
                // Only String values become query parameters, so a GET silently drops parameters
                // of any other type.
                for ((key, value) in options.parameters.filter { it.value is String }) {
                    urlBuilder.addQueryParameter(key, value as String)
                }
                builder.method(options.method.toString(), null)
            }
            else -> {
                // Every other method sends the whole parameter map, non-String values included, as
                // a Gson JSON body, and an empty map still yields a body.
                builder.method(
                    options.method.toString(),
                    gson.toJson(options.parameters).toRequestBody(requestMediaType)
                )
            }
        }
        // Per-request headers are added after the defaults, so they win on a shared name: a
        // default Accept=a with an option Accept=b sends b.
        val request = builder
            .url(urlBuilder.build())
            .headers((headers + options.headers).toHeaders())
            .build()
        return client.newCall(request)
    }

    @Throws(IllegalArgumentException::class, IOException::class)
    override fun load(url: String, options: RequestOptions): LoadResult {
        // This call blocks the thread. A malformed URL fails in toHttpUrl with
        // IllegalArgumentException, and a non-2xx status comes back in statusCode rather than
        // being thrown.
        val response: Response = execute(url.toHttpUrl(), options).execute()
        return LoadResult(
            statusCode = response.code,
            stream = response.body!!.byteStream(),
            headers = response.headers.toMultimap()
        )
    }

    companion object {
        private val requestMediaType = jbf6758ac.k304859ae("4830").toMediaType()
    }
}
