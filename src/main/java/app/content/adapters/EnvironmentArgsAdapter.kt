/*
 * Writes the single environment variable of ShopLandingContentQuery as a JSON string field.
 * Reading is not supported: fromJson always throws IllegalStateException.
 */
package app.content.adapters

import app.resources.ShopLandingContentQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object EnvironmentArgsAdapter : Adapter<ShopLandingContentQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopLandingContentQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopLandingContentQuery) {
        writer.name("environment")
        // StringAdapter is an adapter for the non-null Kotlin String type, so value.environment
        // must be a non-null string.
        StringAdapter.toJson(writer, customScalarAdapters, value.environment)
    }
}
