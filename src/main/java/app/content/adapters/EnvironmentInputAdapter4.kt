/*
 * Serializes a GetIdeasPageContentQuery as its single environment string under the key
 * environment. It refuses to deserialize, so it works only as an input writer.
 */
package app.content.adapters

import app.resources.GetIdeasPageContentQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object EnvironmentInputAdapter4: Adapter<GetIdeasPageContentQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIdeasPageContentQuery {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes only a name/value pair, so the enclosing JSON object must already be open when this
     * is called.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIdeasPageContentQuery) {
        writer.name("environment")
        StringAdapter.toJson(writer, customScalarAdapters, value.environment)
    }
}
