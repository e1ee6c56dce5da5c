/*
 * Serializes and parses the ShopLandingContentQuery response. FindContentByUidData handles the
 * top-level "findContentByUID" object and delegates it to ContentByUidData, which carries one
 * untyped "content" value. Reading and writing pass through the same nested adapters in the same
 * order.
 */
package app.content.adapters

import app.strings.StringLookup
import app.resources.ShopLandingContentQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * A file of Adapters
 */
object FindContentByUidAdapters {
  object FindContentByUidData : Adapter<ShopLandingContentQuery.Data> {
    val RESPONSE_NAMES = listOf("findContentByUID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopLandingContentQuery.Data {
      var findContentByUID: ShopLandingContentQuery.FindContentByUID? = null
      while (true) {
        // A result of 0 means the listed name matched. Anything else ends the object, and a
        // missing key leaves findContentByUID null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the inner adapter with the object's begin and end, and nullable() turns a
          // JSON null into a null field.
          0 -> findContentByUID = ContentByUidData.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> return ShopLandingContentQuery.Data(findContentByUID)
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopLandingContentQuery.Data) {
      writer.name("findContentByUID")
      ContentByUidData.obj().nullable().toJson(writer, customScalarAdapters, value.findContentByUID)
    }

  }

  object ContentByUidData : Adapter<ShopLandingContentQuery.FindContentByUID> {
    val RESPONSE_NAMES = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopLandingContentQuery.FindContentByUID {
      var content: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any JSON value is accepted without type checks, and a repeated key keeps the last
          // value read.
          0 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> return ShopLandingContentQuery.FindContentByUID(content)
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopLandingContentQuery.FindContentByUID) {
      // The written field name comes from StringLookup by key, while fromJson matches the literal
      // "content" listed in RESPONSE_NAMES.
      writer.name(StringLookup.lookupStringFlagged("9288"))
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
    }

  }

}
