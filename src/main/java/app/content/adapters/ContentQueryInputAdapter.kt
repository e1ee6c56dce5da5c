/*
 * Writes a FindContentByQuery value as GraphQL input by emitting four string fields to a
 * JsonWriter, and refuses to read one back. toJson only writes name and value pairs and never
 * begins or ends an object, so the caller must already have opened the enclosing JSON object and
 * must close it afterward.
 */
package app.content.adapters

import app.resources.FindContentByQuery
import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

internal object ContentQueryInputAdapter : Adapter<FindContentByQuery> {
    /**
     * This adapter works in one direction only, so placing it in a response adapter chain fails at
     * runtime on the first read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindContentByQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindContentByQuery) {
        // The first key name comes from a ResourceStrings lookup rather than a literal; the keys
        // after it are literals, and they are emitted in the order of these calls.
        writer.name(ResourceStrings.lookupStringFlagged("9382"))
        StringAdapter.toJson(writer, customScalarAdapters, value.brand)
        writer.name("env")
        StringAdapter.toJson(writer, customScalarAdapters, value.env)
        writer.name("contentType")
        StringAdapter.toJson(writer, customScalarAdapters, value.contentType)
        writer.name("query")
        StringAdapter.toJson(writer, customScalarAdapters, value.query)
    }

}
