/*
 * Reads and writes ProductImageFields as JSON through Apollo's Adapter interface. fromJson loops
 * over the object's keys, storing each one it knows, and builds the result once selectName returns
 * an index outside RESPONSE_NAMES. toJson writes both values, each through NullableStringAdapter,
 * so a null name or path is written as JSON null.
 */
package addon.product.fields

import app.strings.ResourceStrings

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter


object ProductImageAdapters {
    object ProductImageFields : Adapter<addon.product.fields.ProductImageFields> {
        /**
         * The position of each name is the index selectName returns, so 0 means name and 1 means
         * path.
         */
        val RESPONSE_NAMES: List<String> = listOf("name", "path")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): addon.product.fields.ProductImageFields {
            // Keys missing from the JSON leave these values null.
            var name: String? = null
            var path: String? = null
            while (true) {
                // The index into RESPONSE_NAMES picks the field; any other value ends the object.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return addon.product.fields.ProductImageFields(
                        name,
                        path,
                    )
                }
            }
        }

        /**
         * Neither method begins or ends the JSON object, so the reader or writer must already be
         * positioned inside it.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: addon.product.fields.ProductImageFields,
        ) {
            writer.name("name")
            val nullableString = NullableStringAdapter
            nullableString.toJson(writer, customScalarAdapters, value.name)
            writer.name(ResourceStrings.resolve("9555"))
            nullableString.toJson(writer, customScalarAdapters, value.path)
        }
    }
}
