/*
 * Maps SortOrder to and from its GraphQL string. toJson writes rawValue as a bare JSON string, and
 * fromJson reads a string and resolves it through safeValueOf.
 */
package app.resources.type.adapter

import app.resources.types.SortOrder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SortOrderAdapter : Adapter<SortOrder> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SortOrder {
    // The !! turns a JSON null into a NullPointerException, so callers wrap this adapter in
    // nullable() wherever null may appear.
    val rawValue = reader.nextString()!!
    return SortOrder.Companion.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SortOrder,
  ) {
    writer.value(value.rawValue)
  }
}
