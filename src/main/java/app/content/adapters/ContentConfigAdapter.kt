/*
 * Writes a DisclaimerDetailsQuery as GraphQL input, with its brand, env and contentType strings as
 * named JSON fields; parsing is rejected.
 */
package app.content.adapters

import app.resources.DisclaimerDetailsQuery
import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object ContentConfigAdapter : Adapter<DisclaimerDetailsQuery> {

    /**
     * Always throws, with a message taken from ResourceStrings.lookup, so this adapter can only
     * write values.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisclaimerDetailsQuery {
        throw IllegalStateException(ResourceStrings.lookup("9385"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisclaimerDetailsQuery) {
        writer.name("brand")
        StringAdapter.toJson(writer, customScalarAdapters, value.brand)
        // The key written before env comes from ResourceStrings.lookup rather than a literal, so
        // the output depends on what that lookup returns.
        writer.name(ResourceStrings.lookup("9386"))
        StringAdapter.toJson(writer, customScalarAdapters, value.env)
        writer.name("contentType")
        StringAdapter.toJson(writer, customScalarAdapters, value.contentType)
    }
}
