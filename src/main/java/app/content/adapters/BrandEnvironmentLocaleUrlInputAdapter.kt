/*
 * Converts a ProductPageByUrlQuery into JSON fields for an Apollo request, writing into an object
 * the caller has already begun; it has no read path.
 */
package app.content.adapters

import shop.data.remote.graphql.ProductPageByUrlQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object BrandEnvironmentLocaleUrlInputAdapter : Adapter<ProductPageByUrlQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPageByUrlQuery {
        // This input type is never parsed, so fromJson throws IllegalStateException instead of
        // reading.
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Emits four keys in a fixed order: brand, environment, locale, url. Each value goes through
     * StringAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPageByUrlQuery) {
        writer.name("brand")
        StringAdapter.toJson(writer, customScalarAdapters, value.brand)

        writer.name("environment")
        StringAdapter.toJson(writer, customScalarAdapters, value.environment)

        writer.name("locale")
        StringAdapter.toJson(writer, customScalarAdapters, value.locale)

        // The url is written last, and like the other values it must be a non-null String for
        // StringAdapter.
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
