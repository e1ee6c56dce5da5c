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
import kj.z_2
import ll.x_2

class ApiClientProvider2 : ApiClientProvider, uk.a_2 {
    /**
     * Resolved on first use: through a() when this component is a uk.b_2, otherwise through
     * getKoin().
     */
    private val resources: Resources by lazy(hl.b_2.a.b()) {
        val component: uk.a_2 = this
        (if (component is uk.b_2) component.a() else component.getKoin().e().d())
            .e<Resources>(Resources::class, null, null)
    }

    private val appContext: Context by lazy(hl.b_2.a.b()) {
        val component: uk.a_2 = this
        (if (component is uk.b_2) component.a() else component.getKoin().e().d())
            .e<Context>(Context::class, null, null)
    }

    override val mapper: ObjectMapper by lazy {
        val component: uk.a_2 = this
        val mapper = (if (component is uk.b_2) component.a() else component.getKoin().e().d())
            .e<ObjectMapper>(ObjectMapper::class, null, null)
        val module = SimpleModule()
            .addDeserializer(LocalDateTime::class, LocalDateTimeDeserializer())
            .addSerializer(LocalDateTime::class, LocalDateTimeSerializer())
        // Settings go on a copy, so the shared mapper from the container keeps its own
        // configuration.
        mapper.copy()
            .setPropertyNamingStrategy(PropertyNamingStrategies.LOWER_CAMEL_CASE)
            .enable(SerializationFeature.WRITE_ENUMS_USING_TO_STRING)
            .enable(DeserializationFeature.READ_ENUMS_USING_TO_STRING)
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .registerModule(module)
    }

    /**
     * Built on first access and then reused by every call the retrofit instance makes.
     */
    override val okHttpClient: z_2 by lazy {
        val loggingLevel = zj.a_2.a_3.a

        z_2.a_2()
            .a(DatadogInterceptor.Builder(emptyList<String>()).build())
            .a(HeadersInterceptor())
            .a(UserAgentInterceptor())
            .a(DataDogInterceptor())
            .a(zj.a_2().c(loggingLevel))
            .a(f6.a_2(appContext))
            .d()
    }

    /**
     * The lambda reads okHttpClient only when it runs, not when retrofit is built.
     */
    override val retrofit: x_2 by lazy {
        x_2.b_2()
            .b(resources.getString(R.string.key_cart_base_url))
            .a(nl.a_2.f(mapper))
            .e { okHttpClient.c(it) }
            .d()
    }
}
