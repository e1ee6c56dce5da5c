/*
 * Builds the GraphQL client. An Apollo client aimed at the configured server URL sends its
 * requests over an OkHttp client assembled here, and Apollo's own logging interceptor runs above
 * that HTTP layer.
 */
package app.network2

import android.content.Context
import app.apollo.logging.ApolloLoggingInterceptor
import app.network.auth.UserAgentInterceptor
import app.network.constants.AppConfig
import com.datadog.android.okhttp.DatadogInterceptor
import okhttp3.OkHttpClient
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import okhttp3.logging.HttpLoggingInterceptor

fun createApolloClient(
    context: Context,
    networkConstants: AppConfig,
): ApolloClient =
    ApolloClient
        .Builder()
        .serverUrl(networkConstants.apolloServerUrl)
        .okHttpClient(createOkHttpClient(context))
        .addInterceptor(ApolloLoggingInterceptor())
        .build()

/**
 * Application interceptors run in the order they are added, so Datadog tracing runs first and the
 * user-agent interceptor second. The network-level logger is set to NONE, so it writes nothing.
 */
private fun createOkHttpClient(context: Context): OkHttpClient =
    OkHttpClient
        .Builder()
        .addInterceptor(DatadogInterceptor.Builder(emptyList<String>()).build())
        .addInterceptor(UserAgentInterceptor())
        .addNetworkInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
        .build()
