/*
 * Serializes a FindProductUrlFromSkuQuery's env and sku as string fields into a JSON object the
 * caller has opened; fromJson always throws.
 */
package app.content.adapters

import app.resources.FindProductUrlFromSkuQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object EnvSkuInputAdapter : Adapter<FindProductUrlFromSkuQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindProductUrlFromSkuQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FindProductUrlFromSkuQuery,
    ) {
        // The key is the literal "env", unlike the "environment" key the other adapters write.
        writer.name("env")
        StringAdapter.toJson(writer, customScalarAdapters, value.env)

        // sku follows env, and each is written as a plain JSON string.
        writer.name("sku")
        StringAdapter.toJson(writer, customScalarAdapters, value.sku)
    }
}
