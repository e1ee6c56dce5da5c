/*
 * Supplies the JSON mapper, HTTP client and Retrofit instance used for account API calls, each
 * built lazily on first access. The mapper is a reconfigured copy of the mapper obtained from
 * Koin, and the client chains several request interceptors. Retrofit joins the two with a base URL
 * read from string resources, so reading retrofit also builds the mapper.
 */
package app.account.api

import com.datadog.android.okhttp.DatadogInterceptor
import android.content.Context
import android.content.res.Resources
import app.resources.R
import app.network.auth.DataDogInterceptor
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
import java.time.LocalDateTime
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

internal class ApiServiceModule : ApiClientProvider, KoinComponent {

    private val resources: Resources by inject()

    private val appContext: Context by inject()

    /**
     * Copying keeps snake_case naming, toString-based enum handling and the null-omission rule off
     * the instance Koin provides. The LocalDateTime serializer pair handles date-time fields.
     */
    override val mapper: ObjectMapper by lazy {
        get<ObjectMapper>().copy().apply {
            val serializationModule = SimpleModule()
                .addDeserializer(LocalDateTime::class, LocalDateTimeDeserializer())
                .addSerializer(LocalDateTime::class, LocalDateTimeSerializer())

            setPropertyNamingStrategy(PropertyNamingStrategies.SNAKE_CASE)
            enable(SerializationFeature.WRITE_ENUMS_USING_TO_STRING)
            enable(DeserializationFeature.READ_ENUMS_USING_TO_STRING)
            setSerializationInclusion(JsonInclude.Include.NON_NULL)
            registerModule(serializationModule)
        }
    }

    override val okHttpClient: OkHttpClient by lazy {
        // Application interceptors run on each request in the order they are added here, and the
        // logging interceptor is set to log nothing.
        OkHttpClient.Builder()
            .addInterceptor(DatadogInterceptor.Builder(emptyList<String>()).build())
            .addInterceptor(AcceptJsonInterceptor())
            .addInterceptor(DataDogInterceptor())
            .addInterceptor(okhttp3.logging.HttpLoggingInterceptor().setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE))
            .addInterceptor(com.chuckerteam.chucker.api.ChuckerInterceptor(appContext))
            .build()
    }

    override val retrofit: Retrofit by lazy {
        val baseUrl = resources.getString(R.string.key_yotpo_api_base_url)

        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(JacksonConverterFactory.create(mapper))
            .callFactory { request -> okHttpClient.newCall(request) }
            .build()
    }
}
