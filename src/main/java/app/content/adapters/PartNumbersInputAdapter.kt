/*
 * Writes the FindSkuByPartNumbersQuery variables as JSON input: brand, an environment value under
 * a key from ResourceStrings, and a list of part numbers. Decoding is not supported. toJson writes
 * only key and value pairs, so the caller must open and close the surrounding object.
 */
package app.content.adapters

import app.resources.FindSkuByPartNumbersQuery
import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list

internal object PartNumbersInputAdapter : Adapter<FindSkuByPartNumbersQuery> {
    /**
     * Reading this input type always throws IllegalStateException, with a message taken from
     * ResourceStrings.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindSkuByPartNumbersQuery {
        throw IllegalStateException(ResourceStrings.lookupStringFlagged("9285"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindSkuByPartNumbersQuery) {
        writer.name("brand")
        // StringAdapter takes a non-null String, so brand and environment are always written as
        // JSON strings, never as null.
        StringAdapter.toJson(writer, customScalarAdapters, value.brand)
        writer.name(ResourceStrings.lookupStringFlagged("9286"))
        StringAdapter.toJson(writer, customScalarAdapters, value.environment)
        writer.name("partNumbers")
        // Unlike brand and environment, partNumbers goes through NullableStringAdapter.list() and its toJson method.
        NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.partNumbers)
    }

}
