/*
 * Writes the environment and uid variables of GetShopSubscriptionFAQsQuery, in that order, as two
 * string fields of a JSON object the caller has opened. fromJson throws, so this adapter cannot
 * read the type back.
 */
package app.content.adapters

import app.resources.GetShopSubscriptionFAQsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object EnvUidAdapter : Adapter<GetShopSubscriptionFAQsQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShopSubscriptionFAQsQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShopSubscriptionFAQsQuery) {
        // Both values go through StringAdapter, which takes a non-null String, so neither field
        // can be null or omitted.
        writer.name("environment")
        StringAdapter.toJson(writer, customScalarAdapters, value.environment)
        writer.name("uid")
        StringAdapter.toJson(writer, customScalarAdapters, value.uid)
    }
}
