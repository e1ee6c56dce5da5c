/*
 * Writes a FindWrapUpsByKeyQuery's brand and environment as two string fields into an already
 * opened JSON object, and refuses to read with IllegalStateException. These two properties are the
 * only ones taken from the query.
 */
package app.content.adapters

import app.resources.FindWrapUpsByKeyQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object BrandEnvironmentValueAdapter : Adapter<FindWrapUpsByKeyQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindWrapUpsByKeyQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindWrapUpsByKeyQuery) {
        writer.name("brand")
        StringAdapter.toJson(writer, customScalarAdapters, value.brand)

        writer.name("environment")
        StringAdapter.toJson(writer, customScalarAdapters, value.environment)
    }
}
