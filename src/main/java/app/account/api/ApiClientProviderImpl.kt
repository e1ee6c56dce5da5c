/*
 * Builds the Retrofit stack for one REST service: a Jackson mapper, an OkHttp client with a fixed
 * interceptor chain, and a Retrofit instance tied to both. Each is created lazily on first access.
 * Reading retrofit pulls in mapper. The first call then creates okHttpClient, which constructs the
 * auth interceptor that reads its key from resources.
 */
package app.account.api

import android.content.Context
import android.content.res.Resources
import app.resources.R
import app.network.auth.DataDogInterceptor
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.datadog.android.okhttp.DatadogInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

class ApiClientProviderImpl :
    ApiClientProvider,
    KoinComponent {
    private val resources: Resources by inject()

    private val appContext: Context by inject()

    /**
     * Copies the injected mapper so the snake_case naming and null-skipping apply only to this
     * client, leaving the shared instance unchanged.
     */
    override val mapper: ObjectMapper by lazy {
        get<ObjectMapper>()
            .copy()
            .setPropertyNamingStrategy(PropertyNamingStrategies.SNAKE_CASE)
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
    }

    /**
     * Application interceptors run in the order added, so the Auth-Token header is already on the
     * request when the later interceptors, including Chucker, see it.
     */
    override val okHttpClient: OkHttpClient by lazy {
        OkHttpClient
            .Builder()
            .addInterceptor(DatadogInterceptor.Builder(emptyList<String>()).build())
            .addInterceptor(ExperianAuthInterceptor())
            .addInterceptor(DataDogInterceptor())
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .addInterceptor(ChuckerInterceptor(appContext))
            .build()
    }

    /**
     * The call factory lambda reads okHttpClient only when a call is made, so the client is not
     * built until the first request.
     */
    override val retrofit: Retrofit by lazy {
        Retrofit
            .Builder()
            .baseUrl(
                resources.getString(R.string.key_experian_base_url),
            ).addConverterFactory(JacksonConverterFactory.create(mapper))
            .callFactory { request -> okHttpClient.newCall(request) }
            .build()
    }

    /**
     * Inner so it can read the outer resources.
     */
    inner class ExperianAuthInterceptor : Interceptor {
        private val apiKey: String = resources.getString(R.string.key_experian_api_key)

        override fun intercept(chain: Interceptor.Chain): Response =
            chain.proceed(
                chain
                    .request()
                    .newBuilder()
                    .header("Auth-Token",apiKey)
                    .build(),
            )
    }
}
