package app.resources.type.adapter

import app.resources.types.PriceRange
import app.strings.ResourceStrings
import s3.Adapter
import s3.Adapters
import s3.CustomScalarAdapters
import s3.Optional
import w3.JsonReader
import w3.JsonWriter

/**
 * Writes from before to; a range with only one Present bound writes just that bound.
 */
public object PriceRangeAdapter : Adapter<PriceRange> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriceRange {
    // Always throws IllegalStateException, with its message taken from ResourceStrings.
    throw IllegalStateException(ResourceStrings.decode("9938"))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PriceRange,
  ) {
    if (value.from is Optional.Present) {
      writer.t0("from")
      Adapters.e(Adapters.j).b(writer, customScalarAdapters,
          value.from)
    }
    if (value.to is Optional.Present) {
      writer.t0(ResourceStrings.decode("9939"))
      Adapters.e(Adapters.j).b(writer, customScalarAdapters,
          value.to)
    }
  }
}
