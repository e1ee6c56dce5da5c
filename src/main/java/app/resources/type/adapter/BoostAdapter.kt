package app.resources.type.adapter

import app.resources.types.FieldBoost
import s3.Adapter
import s3.Adapters
import s3.CustomScalarAdapters
import s3.Optional
import w3.JsonReader
import w3.JsonWriter

/**
 * Writes one boost entry in the order field, boost, value; only Present fields appear.
 */
public object BoostAdapter : Adapter<FieldBoost> {
  /**
   * Always throws IllegalStateException because this type is input-only.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FieldBoost {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FieldBoost,
  ) {
    if (value.field is Optional.Present) {
      writer.t0("field")
      Adapters.e(Adapters.i).b(writer, customScalarAdapters,
          value.field)
    }
    if (value.boost is Optional.Present) {
      writer.t0("boost")
      Adapters.e(Adapters.k).b(writer, customScalarAdapters,
          value.boost)
    }
    if (value.value is Optional.Present) {
      writer.t0("value")
      Adapters.e(Adapters.k).b(writer, customScalarAdapters,
          value.value)
    }
  }
}
