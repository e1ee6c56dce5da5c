/*
 * Writes the four string variables of FindContentForSubscriptionCopyQuery (brand, env, contentType
 * and query) and throws IllegalStateException if asked to read them.
 */
package app.content.adapters

import app.resources.FindContentForSubscriptionCopyQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object SearchQueryInputAdapter : Adapter<app.resources.FindContentForSubscriptionCopyQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindContentForSubscriptionCopyQuery {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Fields are written in a fixed order as bare name and value pairs. The caller supplies the
     * enclosing object, and StringAdapter handles each value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindContentForSubscriptionCopyQuery) {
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
