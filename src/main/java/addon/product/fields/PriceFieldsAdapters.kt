/*
 * Reads and writes PriceFields as JSON with a single nullable number under "value". The
 * surrounding object braces are handled by whatever wraps this adapter.
 */
package addon.product.fields

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableDoubleAdapter

object PriceFieldsAdapters {

  /**
   * Location: [addon.product.fields.ValueAdapters.ValueAdapter]
   */
  object PriceFieldsAdapter : Adapter<PriceFields> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PriceFields {
      var value: Double? = null
      // Each matched "value" overwrites the previous one and other names are skipped. The loop
      // ends at -1, so an object without the field yields PriceFields(value = null).
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PriceFields(
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PriceFields
    ) {
      writer.name("value")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
