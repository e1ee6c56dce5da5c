/*
 * Converts the GetIdeasPageContentQuery response between JSON and its data classes in two nested
 * levels. The outer adapter handles the top-level "findContentByUID" field and passes that object
 * to the inner adapter, which handles the untyped "content" value. Both fromJson loops keep the
 * last value read for their field and leave it null when the field is absent.
 */
package app.content.adapters

import app.resources.GetIdeasPageContentQuery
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
object ContentByUidAdapters {
  object ContentByUidQueryData : Adapter<GetIdeasPageContentQuery.Data> {
    val RESPONSE_NAMES = listOf("findContentByUID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIdeasPageContentQuery.Data {
      var findContentByUID: GetIdeasPageContentQuery.FindContentByUID? = null
      while (true) {
        // selectName yields 0 for the one listed name, and any other result ends the loop, so a
        // response without findContentByUID gives Data(null).
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() enters and leaves the nested JSON object around the inner adapter, and
          // nullable() maps a JSON null to a null field without calling it.
          0 -> findContentByUID = ContentByUidContentData.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> return GetIdeasPageContentQuery.Data(findContentByUID)
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIdeasPageContentQuery.Data) {
      writer.name("findContentByUID")
      ContentByUidContentData.obj().nullable().toJson(writer, customScalarAdapters, value.findContentByUID)
    }

  }

  object ContentByUidContentData : Adapter<GetIdeasPageContentQuery.FindContentByUID> {
    val RESPONSE_NAMES = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIdeasPageContentQuery.FindContentByUID {
      var content: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any JSON value is accepted here (object, array, string, number, boolean or null), so
          // its shape is not checked at this level.
          0 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> return GetIdeasPageContentQuery.FindContentByUID(content)
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIdeasPageContentQuery.FindContentByUID) {
      writer.name("content")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
    }

  }

}
