/*
 * Serializes a FieldBoost input into GraphQL request JSON and never reads one back, so fromJson
 * always throws. Each of the three properties is written only when it is Optional.Present. An
 * Absent property leaves its key out, while Present(null) writes the key with a JSON null.
 */
package app.resources.type.adapter

import app.resources.types.FieldBoost
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.present

public object BoostAdapter : Adapter<FieldBoost> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FieldBoost {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * No braces are written here. SearchInputAdapter wraps this adapter in obj(), which opens and
   * closes the object around these pairs for each boost entry.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FieldBoost,
  ) {
    if (value.field is Optional.Present) {
      writer.name("field")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.field)
    }
    if (value.boost is Optional.Present) {
      writer.name("boost")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.boost)
    }
    if (value.value is Optional.Present) {
      writer.name("value")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.value)
    }
  }
}
