/*
 * Writes the single `environment` variable of GetPassportSkuContentQuery as a string field;
 * reading throws IllegalStateException.
 */
package app.content.adapters

import app.resources.GetPassportSkuContentQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object EnvironmentInputAdapter : Adapter<GetPassportSkuContentQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPassportSkuContentQuery {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes no enclosing object; the caller supplies the braces around this pair.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPassportSkuContentQuery) {
        writer.name("environment")
        StringAdapter.toJson(writer, customScalarAdapters, value.environment)
    }
}
