/*
 * Builds a Retrofit client for the cart API from a Jackson mapper and an OkHttp client, each
 * created on first access. Resources, Context and a base ObjectMapper come from Koin: from the
 * component's own scope when it is a KoinScopeComponent, otherwise from the root scope. Reading
 * retrofit builds resources for the base URL and mapper for the converter. okHttpClient is built
 * on the first request, and it needs appContext for Chucker, so the lazy delegates settle the
 * build order.
 */
package app.account.api

import com.datadog.android.okhttp.DatadogInterceptor
import android.content.Context
import android.content.res.Resources
import app.network.auth.DataDogInterceptor
import app.network.auth.HeadersInterceptor
import app.network.auth.UserAgentInterceptor
import app.resources.R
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
import retrofit2.Retrofit

class ApiClientProvider2 : ApiClientProvider, org.koin.core.component.KoinComponent {
    /**
     * Resolved on first use: through a() when this component is a org.koin.core.component.KoinScopeComponent, otherwise through
     * getKoin().
     */
    private val resources: Resources by lazy(org.koin.mp.KoinPlatformTools.defaultLazyMode()) {
        val component: org.koin.core.component.KoinComponent = this
        (if (component is org.koin.core.component.KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<Resources>(Resources::class, null, null)
    }

    /**
     * Resolved the same way as resources. Only the Chucker interceptor uses it, so it is first
     * built together with okHttpClient.
     */
    private val appContext: Context by lazy(org.koin.mp.KoinPlatformTools.defaultLazyMode()) {
        val component: org.koin.core.component.KoinComponent = this
        (if (component is org.koin.core.component.KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<Context>(Context::class, null, null)
    }

    /**
     * Uses the default synchronized lazy, so the copy is built once even when several threads read
     * it at the same time.
     */
    override val mapper: ObjectMapper by lazy {
        val component: org.koin.core.component.KoinComponent = this
        val mapper = (if (component is org.koin.core.component.KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<ObjectMapper>(ObjectMapper::class, null, null)
        // Registers the app's own LocalDateTime serializer and deserializer, so the date format
        // comes from those classes and not from Jackson's defaults.
        val module = SimpleModule()
            .addDeserializer(LocalDateTime::class, LocalDateTimeDeserializer())
            .addSerializer(LocalDateTime::class, LocalDateTimeSerializer())
        // Copies the mapper so these settings leave the shared Koin instance unchanged. Names stay
        // lower camel case, enums go both ways through toString, and null fields are left out.
        mapper.copy()
            .setPropertyNamingStrategy(PropertyNamingStrategies.LOWER_CAMEL_CASE)
            .enable(SerializationFeature.WRITE_ENUMS_USING_TO_STRING)
            .enable(DeserializationFeature.READ_ENUMS_USING_TO_STRING)
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .registerModule(module)
    }

    /**
     * OkHttp runs application interceptors in the order they were added, so later ones see the
     * headers set by HeadersInterceptor and UserAgentInterceptor.
     */
    override val okHttpClient: OkHttpClient by lazy {
        // At NONE, HttpLoggingInterceptor passes requests through without logging anything.
        val loggingLevel = okhttp3.logging.HttpLoggingInterceptor.Level.NONE

        OkHttpClient.Builder()
            .addInterceptor(DatadogInterceptor.Builder(emptyList<String>()).build())
            .addInterceptor(HeadersInterceptor())
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor(DataDogInterceptor())
            .addInterceptor(okhttp3.logging.HttpLoggingInterceptor().setLevel(loggingLevel))
            .addInterceptor(com.chuckerteam.chucker.api.ChuckerInterceptor(appContext))
            .build()
    }

    /**
     * The callFactory lambda reads okHttpClient only when a call is made, not when Retrofit is
     * built.
     */
    override val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(resources.getString(R.string.key_cart_base_url))
            .addConverterFactory(retrofit2.converter.jackson.JacksonConverterFactory.create(mapper))
            .callFactory { okHttpClient.newCall(it) }
            .build()
    }
}
