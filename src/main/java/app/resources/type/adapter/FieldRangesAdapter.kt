package app.resources.type.adapter

import app.resources.types.FieldRanges
import s3.Adapter
import s3.Adapters
import s3.CustomScalarAdapters
import s3.Optional
import w3.JsonReader
import w3.JsonWriter

/**
 * Writes fieldName then ranges, so a default FieldRanges() produces an object with no fields.
 */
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
      writer.t0("fieldName")
      Adapters.e(Adapters.i).b(writer, customScalarAdapters,
          value.fieldName)
    }
    // Each range inside the list is handed to PriceRangeAdapter.
    if (value.ranges is Optional.Present) {
      writer.t0("ranges")
      Adapters.e(Adapters.b(Adapters.a(Adapters.b(Adapters.d(PriceRangeAdapter,
          false, 1, null))))).b(writer, customScalarAdapters, value.ranges)
    }
  }
}
