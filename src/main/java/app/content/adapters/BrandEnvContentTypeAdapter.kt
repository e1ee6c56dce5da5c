/*
 * Serializes the brand, env and contentType values of FindContentHomePageMessagesQuery as string
 * fields of a JSON object that the caller has already opened and will close. Reading this type
 * back from JSON is not supported, and fromJson always throws.
 */
package app.content.adapters

import app.resources.FindContentHomePageMessagesQuery
import app.strings.StringLookup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object BrandEnvContentTypeAdapter : Adapter<FindContentHomePageMessagesQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindContentHomePageMessagesQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindContentHomePageMessagesQuery) {
        writer.name("brand")
        StringAdapter.toJson(writer, customScalarAdapters, value.brand)
        writer.name("env")
        StringAdapter.toJson(writer, customScalarAdapters, value.env)
        // The third field name is resolved at runtime through StringLookup instead of being
        // written as a literal, and it always follows brand and env.
        writer.name(StringLookup.lookupStringFlagged("9148"))
        StringAdapter.toJson(writer, customScalarAdapters, value.contentType)
    }
}
