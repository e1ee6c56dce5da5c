/*
 * Writes the four string fields of a FindContentForShopQuery value, imported here as
 * GetBasicConfigDescriptionQuery, as named JSON entries. The adapter can only write.
 */
package app.content.adapters

import app.resources.FindContentForShopQuery as GetBasicConfigDescriptionQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object ConfigInputAdapter: Adapter<GetBasicConfigDescriptionQuery> {
    /**
     * Reading is refused outright, so this adapter can serialize a value but can never build one
     * from a response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBasicConfigDescriptionQuery {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Emits brand, env, contentType and query in that order with the non-null StringAdapter. Only
     * name/value pairs are written, so the caller must already have opened the enclosing JSON
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBasicConfigDescriptionQuery) {
        writer.name("brand")
        StringAdapter.toJson(writer, customScalarAdapters, value.brand)
        writer.name("env")
        StringAdapter.toJson(writer, customScalarAdapters, value.env)
        writer.name("contentType")
        StringAdapter.toJson(writer, customScalarAdapters, value.contentType)
        writer.name("query")
        StringAdapter.toJson(writer, customScalarAdapters, value.query)
    }
}
