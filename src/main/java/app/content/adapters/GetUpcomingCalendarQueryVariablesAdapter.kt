/*
 * Writes the brand and env variables of GetUpcomingCalendarQuery, brand first, as two string
 * fields of a JSON object opened by the caller.
 */
package app.content.adapters

import app.resources.GetUpcomingCalendarQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object GetUpcomingCalendarQueryVariablesAdapter : Adapter<GetUpcomingCalendarQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUpcomingCalendarQuery {
        // Deserializing this variables type is unsupported and always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUpcomingCalendarQuery) {
        writer.name("brand")
        // StringAdapter takes a non-null String, so each call always writes both the key and a
        // string value.
        StringAdapter.toJson(writer, customScalarAdapters, value.brand)
        writer.name("env")
        StringAdapter.toJson(writer, customScalarAdapters, value.env)
    }
}
