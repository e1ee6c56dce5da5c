/*
 * Writes the env and query variables of FindContentForInAppUpdateQuery into a JSON object the
 * caller has opened, and deserialization is unsupported.
 */
package app.content.adapters

import app.resources.FindContentForInAppUpdateQuery
import app.strings.StringLookup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object EnvQueryAdapter : Adapter<FindContentForInAppUpdateQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindContentForInAppUpdateQuery {
        // Reading always fails, and the exception message is fetched through StringLookup.
        throw IllegalStateException(StringLookup.lookupStringFlagged("9422"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindContentForInAppUpdateQuery) {
        writer.name("env")
        StringAdapter.toJson(writer, customScalarAdapters, value.env)
        // The second field name is looked up at runtime, and value.query is written under it as a
        // non-null string.
        writer.name(StringLookup.lookupStringFlagged("9423"))
        StringAdapter.toJson(writer, customScalarAdapters, value.query)
    }
}
