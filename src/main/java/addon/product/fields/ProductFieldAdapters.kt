/*
 * Converts between JSON and EntriesFields for Apollo. fromJson matches each field name against
 * RESPONSE_NAMES by position and fills one local per field, and toJson writes five named fields
 * back. Both directions hand each value to Apollo's nullable String, Double and Int adapters.
 */
package addon.product.fields

import app.strings.StringLookup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter

object ProductFieldAdapters {

    /** [EntriesFields] adapter */
    object ProductAttributeAdapter : Adapter<EntriesFields> {

        /**
         * Order matters: fromJson maps the index that selectName returns to a field, so 0 is name,
         * 1 feed, 2 from, 3 to and 4 count. Reordering this list would silently swap values.
         */
        val RESPONSE_NAMES = listOf(
                "name",
                StringLookup.flag("9742"),
                "from",
                "to",
                "count"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntriesFields {
            var name: String? = null
            var feed: String? = null
            var from: Double? = null
            var to: Double? = null
            var count: Int? = null

            // Any key absent from the JSON leaves its local null, and a key seen twice keeps its
            // last value.
            loop@ while (true) {
                // Any index outside 0..4 ends the loop and builds the result from whatever was
                // read.
                val nxt = reader.selectName(RESPONSE_NAMES)
                when (nxt) {
                    0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> feed = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> from = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    3 -> to = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    4 -> count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return EntriesFields(name, feed, from, to, count)
        }

        /**
         * Writes only name/value pairs with no beginObject or endObject, so the caller must open
         * and close the enclosing object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntriesFields) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("from")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.from)
            writer.name("to")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.to)
            writer.name(StringLookup.flag("9744"))
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
        }
    }
}
