/*
 * Serializes the brand, environment and path strings of a FindDeepLinkUrlQuery as three named JSON
 * fields, for outgoing requests only; decoding always throws.
 */
package app.content.adapters

import app.resources.FindDeepLinkUrlQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

// Write-only adapter for an input object; reading it back is not supported.
object ConfigInputAdapter2 : Adapter<FindDeepLinkUrlQuery> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindDeepLinkUrlQuery {
        // Any attempt to decode this type fails at once, so it must only be handed to toJson.
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes the three name and value pairs into an object that the caller has already opened; no
     * braces are written here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindDeepLinkUrlQuery) {
        writer.name("brand")
        StringAdapter.toJson(writer, customScalarAdapters, value.brand)
        writer.name("environment")
        StringAdapter.toJson(writer, customScalarAdapters, value.environment)
        writer.name("path")
        StringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
}
