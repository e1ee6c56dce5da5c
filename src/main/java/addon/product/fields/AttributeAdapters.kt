/*
 * Converts Attribute to and from JSON for the Apollo runtime. fromJson reads the fields of an
 * object that is already open, matching each field by its position in RESPONSE_NAMES. toJson
 * writes the two fields by name and leaves opening and closing the object to the caller.
 */
package addon.product.fields

import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter

object AttributeAdapters {

  /**
   * Location: [addon.product.fields.AttributeAdapters.AttributeAdapter]
   */
  @Suppress("NAME_SHADOWING")
  object AttributeAdapter : Adapter<Attribute> {
    /**
     * Index order matters: a selectName result of 0 fills type and 1 fills value, so reordering
     * this list swaps the fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(ResourceStrings.lookupStringFlagged("9610"), "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Attribute {
      var type: String? = null
      var value: Double? = null
      // The loop runs until selectName returns -1 at the end of the object. Names not in the list
      // are skipped, absent fields stay null, and a repeated name keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Attribute(
        type = type,
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Attribute
    ) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
