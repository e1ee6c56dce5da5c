package app.resources.type.adapter

import app.resources.types.ModelRelevancy
import app.strings.ResourceStrings
import s3.Adapter
import s3.Adapters
import s3.CustomScalarAdapters
import s3.Optional
import w3.JsonReader
import w3.JsonWriter

/**
 * Writes a ModelRelevancy entry as key then value, skipping either one when it is Absent.
 */
public object KeyValueAdapter : Adapter<ModelRelevancy> {
  /**
   * Reading always throws IllegalStateException, with its message taken from ResourceStrings.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModelRelevancy {
    throw IllegalStateException(ResourceStrings.decode("9914"))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ModelRelevancy,
  ) {
    if (value.key is Optional.Present) {
      writer.t0("key")
      Adapters.e(Adapters.i).b(writer, customScalarAdapters,
          value.key)
    }
    if (value.value is Optional.Present) {
      writer.t0("value")
      Adapters.e(Adapters.i).b(writer, customScalarAdapters,
          value.value)
    }
  }
}
