/*
 * Writes a FieldRanges input as JSON name/value pairs for a GraphQL request, and fromJson always
 * throws. fieldName and ranges are each emitted only when Optional.Present. SearchInputAdapter
 * uses this adapter through obj() for priceRangeFilter, and each range is handed to
 * PriceRangeAdapter.
 */
package app.resources.type.adapter

import app.resources.types.FieldRanges
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

public object FieldRangesAdapter : Adapter<FieldRanges> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FieldRanges {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FieldRanges,
  ) {
    if (value.fieldName is Optional.Present) {
      writer.name("fieldName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.fieldName as Optional.Present<String?>))
    }
    if (value.ranges is Optional.Present) {
      writer.name("ranges")
      // The chain works inside-out. obj() puts braces around each PriceRange, and nullable()
      // allows single null entries. list() writes the array, the second nullable() lets the whole
      // list be null, and present() unwraps the Optional.
      PriceRangeAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, (value.ranges as Optional.Present<List<app.resources.types.PriceRange?>?>))
    }
  }
}
