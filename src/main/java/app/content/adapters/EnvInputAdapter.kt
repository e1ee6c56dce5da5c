/*
 * Serializes the single env string of a GetInternationalCollectionQuery as a JSON field for
 * requests; it cannot decode.
 */
package app.content.adapters

import app.resources.GetInternationalCollectionQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

// Write-only adapter for an input object; reading it back is not supported.
object EnvInputAdapter : Adapter<GetInternationalCollectionQuery> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetInternationalCollectionQuery {
        // Decoding is never supported, so this adapter must only be used for writing.
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes only the name and value; the caller opens and closes the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetInternationalCollectionQuery) {
        writer.name("env")
        StringAdapter.toJson(writer, customScalarAdapters, value.env)
    }
}
