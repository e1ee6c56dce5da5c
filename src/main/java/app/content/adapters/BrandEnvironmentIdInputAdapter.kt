/*
 * Turns a FindSkuByIdQuery's variables into string fields on an Apollo JsonWriter and never reads
 * anything back. toJson writes bare name/value pairs and opens no object itself, so the caller
 * must already have begun the enclosing JSON object.
 */
package app.content.adapters

import app.resources.FindSkuByIdQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

/**
 * Write-only, so fromJson always throws. Writes brand, environment and id in that order, all
 * through StringAdapter.
 */
object BrandEnvironmentIdInputAdapter : Adapter<FindSkuByIdQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindSkuByIdQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindSkuByIdQuery) {
        // Each writer.name call is followed by exactly one value write, which keeps every key
        // paired with its value.
        writer.name("brand")
        StringAdapter.toJson(writer, customScalarAdapters, value.brand)

        writer.name("environment")
        StringAdapter.toJson(writer, customScalarAdapters, value.environment)

        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
