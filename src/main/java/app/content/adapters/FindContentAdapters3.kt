/*
 * Reads and writes the GetCheckoutChargesDisclaimerContentQuery response. The outer adapter maps
 * the top-level "findContent" field and delegates its nested object to the inner adapter, which
 * holds a single untyped "content" value. Both fromJson methods loop over selectName until it
 * reports something other than their one name. A repeated field overwrites the earlier value, and
 * a missing field stays null.
 */
package app.content.adapters

import app.resources.GetCheckoutChargesDisclaimerContentQuery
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
object FindContentAdapters3 {
  object FindContentData : Adapter<GetCheckoutChargesDisclaimerContentQuery.Data> {
    val RESPONSE_NAMES = listOf("findContent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCheckoutChargesDisclaimerContentQuery.Data {
      var findContent: GetCheckoutChargesDisclaimerContentQuery.FindContent? = null
      while (true) {
        // Any result other than 0 ends the loop and builds Data, with findContent still null if
        // the key never appeared.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() returns null for a JSON null, and obj() opens and closes the nested object
          // around ContentData.
          0 -> findContent = ContentData.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> return GetCheckoutChargesDisclaimerContentQuery.Data(findContent)
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCheckoutChargesDisclaimerContentQuery.Data) {
      writer.name("findContent")
      ContentData.obj().nullable().toJson(writer, customScalarAdapters, value.findContent)
    }

  }

  object ContentData : Adapter<GetCheckoutChargesDisclaimerContentQuery.FindContent> {
    val RESPONSE_NAMES = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCheckoutChargesDisclaimerContentQuery.FindContent {
      var content: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // content is read as an arbitrary JSON value with no schema type, so callers receive
          // whatever structure the server sent.
          0 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> return GetCheckoutChargesDisclaimerContentQuery.FindContent(content)
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCheckoutChargesDisclaimerContentQuery.FindContent) {
      writer.name("content")
      // On writing, a null content becomes a JSON null through NullableAnyAdapter.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
    }

  }

}
