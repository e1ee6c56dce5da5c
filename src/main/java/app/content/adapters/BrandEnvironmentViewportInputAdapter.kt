/*
 * Serializes the brand, environment and viewport strings of a GetHomepageContentFlowersQuery as
 * fields of a request variables object. Reading the type back from JSON is refused.
 */
package app.content.adapters

import app.resources.GetHomepageContentFlowersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object BrandEnvironmentViewportInputAdapter : Adapter<GetHomepageContentFlowersQuery> {
    /**
     * Deserialization is not supported: every call throws IllegalStateException, so this adapter
     * can only write.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomepageContentFlowersQuery {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Emits three name/value pairs, in the order brand, environment, viewport, with no beginObject
     * or endObject. The caller must already have opened the enclosing JSON object and closes it
     * afterwards.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomepageContentFlowersQuery) {
        writer.name("brand")
        StringAdapter.toJson(writer, customScalarAdapters, value.brand)
        writer.name("environment")
        StringAdapter.toJson(writer, customScalarAdapters, value.environment)
        writer.name("viewport")
        StringAdapter.toJson(writer, customScalarAdapters, value.viewport)

    }
}
