/*
 * Serializes a ModelRelevancy input as optional key and value strings in a GraphQL request. Each
 * one is written only when Optional.Present, and a present null goes out as JSON null.
 * SearchInputAdapter reaches this adapter through obj() for modelRelevancy.
 */
package app.resources.type.adapter

import app.resources.types.ModelRelevancy
import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

public object KeyValueAdapter : Adapter<ModelRelevancy> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModelRelevancy {
    // Decoding is not supported, and the exception message comes from ResourceStrings.decode
    // rather than a literal.
    throw IllegalStateException(ResourceStrings.decode("9914"))
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ModelRelevancy,
  ) {
    if (value.key is Optional.Present) {
      writer.name("key")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.key as Optional.Present<String?>))
    }
    if (value.value is Optional.Present) {
      writer.name("value")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.value as Optional.Present<String?>))
    }
  }
}
