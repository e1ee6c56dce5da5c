/*
 * Builds, on first use, the JSON mapper, HTTP client and Retrofit instance that account API
 * services come from, taking resources, context and a base mapper from Koin. Retrofit ties the
 * other two together: it converts bodies with the mapper and sends each call through the client.
 */
package app.account.api

import com.datadog.android.okhttp.DatadogInterceptor
import android.content.Context
import android.content.res.Resources
import app.resources.R
import app.network.auth.AuthInterceptor
import app.network.auth.DataDogInterceptor
import app.network.auth.HeadersInterceptor
import app.network.auth.UserAgentInterceptor
import app.support.LocalDateTimeDeserializer
import app.support.LocalDateTimeSerializer
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.module.kotlin.addDeserializer
import com.fasterxml.jackson.module.kotlin.addSerializer
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import java.time.LocalDateTime

/**
 * Provides API dependencies
 */
class ApiComponent : ApiClientProvider, KoinComponent {

    /**
     * Resources injected by Koin.
     */
    private val resources: Resources by inject()

    /**
     * Application level context injected by Koin.
     */
    private val appContext by inject<Context>()

    /**
     * Copy of the injected mapper, configured for the API's JSON format.
     */
    override val mapper: ObjectMapper by lazy {
        // Copying keeps the settings below off the shared injected mapper that other code may use.
        get<ObjectMapper>().copy().apply {
            val module = SimpleModule()
                .addDeserializer(LocalDateTime::class, LocalDateTimeDeserializer())
                .addSerializer(LocalDateTime::class, LocalDateTimeSerializer())
            setPropertyNamingStrategy(PropertyNamingStrategies.LOWER_CAMEL_CASE)
            // Enums are written and read through toString, so an enum that overrides it must
            // return exactly the server's value.
            enable(SerializationFeature.WRITE_ENUMS_USING_TO_STRING)
            enable(DeserializationFeature.READ_ENUMS_USING_TO_STRING)
            // Null properties are left out of request bodies instead of being sent as null.
            setSerializationInclusion(JsonInclude.Include.NON_NULL)
            // Registering the module makes LocalDateTime use the app's own serializer and
            // deserializer.
            registerModule(module)
        }
    }

    /**
     * Retrofit handles requests using the designated http client.
     */
    override val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            // OkHttp runs application interceptors in the order added, so this one sees the
            // request first and the response last.
            addInterceptor(DatadogInterceptor.Builder(emptyList<String>()).build())
            addInterceptor(HeadersInterceptor())
            addInterceptor(UserAgentInterceptor())
            addInterceptor(AuthInterceptor("Authorization"))
            // OkHttp calls the authenticator on 401 responses, and it uses the same header name as
            // the interceptor above.
            authenticator(TokenAuthenticator("Authorization"))
            addInterceptor(DataDogInterceptor())
            // Logs request and response lines only, so no header or body (a password change's) is
            // written.
            addInterceptor(
                HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
                    .apply { redactHeader("Authorization") }
            )
            // Added last, so Chucker records the request with every header the earlier
            // interceptors set.
            addInterceptor(com.chuckerteam.chucker.api.ChuckerInterceptor(appContext))
        }.build()
    }


    /**
     * Build configured instance of retrofit.
     */
    override val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(resources.getString(R.string.key_cart_base_url))
            .addConverterFactory(JacksonConverterFactory.create(mapper))
            .callFactory {
                // The lambda reads the lazy client per call, so the client is built at the first
                // request, not when Retrofit is built.
                okHttpClient.newCall(it)
            }
            .build()
    }
}
