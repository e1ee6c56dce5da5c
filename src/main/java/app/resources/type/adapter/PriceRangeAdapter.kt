/*
 * Writes one PriceRange as optional from and to doubles, and fromJson always throws.
 * FieldRangesAdapter calls this adapter once per list entry inside obj(), so the surrounding
 * braces come from that wrapper.
 */
package app.resources.type.adapter

import app.resources.types.PriceRange
import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.present

public object PriceRangeAdapter : Adapter<PriceRange> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriceRange {
    throw IllegalStateException(ResourceStrings.decode("9938"))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PriceRange,
  ) {
    if (value.from is Optional.Present) {
      writer.name("from")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.from)
    }
    if (value.to is Optional.Present) {
      // The key for the upper bound comes from ResourceStrings.decode at run time, so the emitted
      // name cannot be read from this line.
      writer.name(ResourceStrings.decode("9939"))
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.to)
    }
  }
}
