/*
 * Maps SeoFields to and from JSON through Apollo's Adapter interface. Reading fills the single url
 * field from the object's names, and writing emits that one field back.
 */
package addon.product.fields

import java.io.IOException

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter


object SeoFieldsAdapters {
    object SeoFieldsAdapter : Adapter<SeoFields> {
        /**
         * Each name's position here is the number selectName returns, so "url" at index 0 is what
         * the branch below matches.
         */
        val RESPONSE_NAMES = listOf("url")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeoFields {
            // Stays null when no "url" name is read, so the result is then SeoFields(null).
            var url: String? = null

            // Stops at the first name that is not in RESPONSE_NAMES.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return SeoFields(url)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeoFields) {
            // The name is written even when value.url is null, so the output always carries a
            // "url" key.
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }
}
