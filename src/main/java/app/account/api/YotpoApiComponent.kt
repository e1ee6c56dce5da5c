/*
 * Builds a Retrofit client with its base URL from a string resource, JSON handled by a customized
 * Jackson mapper, and HTTP calls sent through a configured OkHttp client. Each lazy property is
 * built once per instance. The first access to retrofit builds the mapper. The OkHttp client is
 * built only when the first call is created.
 */
package app.account.api

import com.datadog.android.okhttp.DatadogInterceptor
import android.content.Context
import android.content.res.Resources

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.module.kotlin.addDeserializer
import com.fasterxml.jackson.module.kotlin.addSerializer

import app.resources.R
import app.network.auth.AuthInterceptor
import app.network.auth.DataDogInterceptor
import app.support.LocalDateTimeDeserializer
import app.support.LocalDateTimeSerializer

import java.time.LocalDateTime

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

class YotpoApiComponent : ApiClientProvider, KoinComponent {

    override val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(resources.getString(R.StringResources.key_yotpo_base_url))
            .addConverterFactory(JacksonConverterFactory.create(mapper))
            // Calls are created lazily through the shared OkHttp client
            .callFactory { okHttpClient.newCall(it) }
            .build()
    }

    override val mapper: ObjectMapper by lazy {
        // Copies the Koin-provided mapper so the settings below apply only to this client and
        // leave the shared instance unchanged.
        get<ObjectMapper>().copy().apply {
            val module =
                SimpleModule()
                    .addDeserializer(LocalDateTime::class, LocalDateTimeDeserializer())
                    .addSerializer(LocalDateTime::class, LocalDateTimeSerializer())

            // Maps camelCase Kotlin properties to snake_case JSON keys, so firstName becomes
            // first_name.
            setPropertyNamingStrategy(PropertyNamingStrategies.SNAKE_CASE)
            enable(SerializationFeature.WRITE_ENUMS_USING_TO_STRING)
            enable(DeserializationFeature.READ_ENUMS_USING_TO_STRING)
            // Null properties are left out of serialized bodies instead of being written as JSON
            // null.
            setSerializationInclusion(JsonInclude.Include.NON_NULL)
            registerModule(module)
        }
    }

    private val resources by inject<Resources>()
    private val appContext by inject<Context>()


    override val okHttpClient: OkHttpClient by lazy {
        // Application interceptors run in the order they are added, so each one sees the request
        // as changed by those before it. The authenticator is asked for new credentials only when
        // a response demands authentication, such as a 401.
        OkHttpClient.Builder()
			.addInterceptor(DatadogInterceptor.Builder(emptyList<String>()).build())
            .addInterceptor(YotpoHeaderInterceptor(resources))
            .addInterceptor(AuthInterceptor("Authorization"))
            .authenticator(TokenAuthenticator("Authorization"))
            .addInterceptor(DataDogInterceptor())
			.addInterceptor(
				HttpLoggingInterceptor()
					.setLevel(HttpLoggingInterceptor.Level.NONE)
			)
			.addInterceptor(com.chuckerteam.chucker.api.ChuckerInterceptor(appContext))
            .build()
    }
}
