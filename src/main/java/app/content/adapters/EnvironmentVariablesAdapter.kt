/*
 * Writes the environment value of ProductDetailPageContentQuery as its only JSON field, under a
 * name fetched from StringLookup. fromJson always throws IllegalStateException, so this adapter
 * serves only outgoing variables.
 */
package app.content.adapters

import app.strings.StringLookup
import app.resources.ProductDetailPageContentQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object EnvironmentVariablesAdapter : Adapter<ProductDetailPageContentQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailPageContentQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductDetailPageContentQuery) {
        writer.name(StringLookup.lookupStringFlagged("9209"))
        // No beginObject or endObject is written here, so the caller must open and close the
        // enclosing JSON object around this field.
        StringAdapter.toJson(writer, customScalarAdapters, value.environment)
    }
}
