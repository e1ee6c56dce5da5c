package app.network2

import android.content.Context
import app.apollo.logging.ApolloLoggingInterceptor
import app.network.auth.UserAgentInterceptor
import app.network.constants.AppConfig
import com.datadog.android.okhttp.DatadogInterceptor
import kj.z_2
import r3.b_2
import zj.a_2

/**
 * The client targets networkConstants.apolloServerUrl, uses the client from createOkHttpClient,
 * and adds ApolloLoggingInterceptor.
 */
fun createApolloClient(
    context: Context,
    networkConstants: AppConfig,
): b_2 =
    b4.b_2
        .a(
            b_2
                .a_2()
                .k(networkConstants.apolloServerUrl),
            createOkHttpClient(context),
        ).a(ApolloLoggingInterceptor())
        .b()

/**
 * A new client is built on every call; nothing here is cached.
 */
private fun createOkHttpClient(context: Context): z_2 =
    z_2
        .a_2()
        .a(DatadogInterceptor.Builder(emptyList<String>()).build())
        .a(UserAgentInterceptor())
        .b(a_2().c(a_2.a_3.a))
        .d()
