package app.content.adapters

import app.content.graphql.resources.ProductPageByUrlQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * Write-only adapter for ProductPageByUrlQuery, so fromJson always throws.
 */
object BrandEnvironmentLocaleUrlInputAdapter : b_2<ProductPageByUrlQuery> {
    override fun fromJson(reader: f_2, customScalarAdapters: s_2): ProductPageByUrlQuery {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Emits four keys in a fixed order: brand, environment, locale, url. Each value goes through
     * d_2.a.
     */
    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ProductPageByUrlQuery) {
        writer.t0("brand")
        d_2.a.toJson(writer, customScalarAdapters, value.brand)

        writer.t0("environment")
        d_2.a.toJson(writer, customScalarAdapters, value.environment)

        writer.t0("locale")
        d_2.a.toJson(writer, customScalarAdapters, value.locale)

        writer.t0("url")
        d_2.a.toJson(writer, customScalarAdapters, value.url)
    }
}
