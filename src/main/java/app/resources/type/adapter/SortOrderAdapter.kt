package app.resources.type.adapter

import app.resources.types.SortOrder
import s3.Adapter
import s3.CustomScalarAdapters
import w3.JsonReader
import w3.JsonWriter

public object SortOrderAdapter : Adapter<SortOrder> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SortOrder {
    // A JSON null makes the !! throw NullPointerException instead of returning a value.
    val rawValue = reader.nextString()!!
    return SortOrder.Companion.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SortOrder,
  ) {
    // Written as its rawValue string.
    writer.L0(value.rawValue)
  }
}
