/*
 * Writes a FindAddonsLegacyQuery's five variables as string fields, in the order brand,
 * environment, partNumber, zip code, deliveryDate, into a JSON object the caller has opened.
 * fromJson throws IllegalStateException, so the adapter is write-only.
 */
package app.content.adapters

import app.resources.FindAddonsLegacyQuery
import app.strings.StringLookup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object PartDeliveryInputAdapter : Adapter<FindAddonsLegacyQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindAddonsLegacyQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindAddonsLegacyQuery) {
        val stringAdapter = StringAdapter
        writer.name("brand")
        stringAdapter.toJson(writer, customScalarAdapters, value.brand)
        writer.name("environment")
        stringAdapter.toJson(writer, customScalarAdapters, value.environment)
        writer.name("partNumber")
        stringAdapter.toJson(writer, customScalarAdapters, value.partNumber)
        // The zip code key comes from StringLookup.lookupStringFlagged for this code instead of a
        // literal; the other four keys are literals.
        writer.name(StringLookup.lookupStringFlagged("9290"))
        stringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
        writer.name("deliveryDate")
        // deliveryDate also goes through StringAdapter, so it is sent as a plain string.
        stringAdapter.toJson(writer, customScalarAdapters, value.deliveryDate)
    }
}
