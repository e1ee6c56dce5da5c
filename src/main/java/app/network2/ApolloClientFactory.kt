package app.network2

import android.content.Context
import app.apollo.logging.ApolloLoggingInterceptor
import app.network.auth.UserAgentInterceptor
import app.network.constants.AppConfig
import g6.c_2
import okhttp3.OkHttpClient
import r3.b_2
import okhttp3.logging.HttpLoggingInterceptor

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
private fun createOkHttpClient(context: Context): OkHttpClient =
    OkHttpClient
        .Builder()
        .addInterceptor(c_2())
        .addInterceptor(UserAgentInterceptor())
        .addNetworkInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
        .build()
