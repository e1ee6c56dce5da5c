/*
 * Turns the findContent response of FindContentForInAppUpdateQuery from JSON into its Data and
 * FindContent objects, and back again. FindContentAdapter handles the top level and passes the
 * nested object to ContentAdapter. That call is wrapped in obj(false), which opens and closes the
 * nested JSON object, and in nullable(), which lets a JSON null become a null findContent.
 * ContentAdapter keeps content untyped in both directions. Neither toJson opens or closes the
 * outer object, so the caller must do that.
 */
package app.content.adapters

import app.resources.FindContentForInAppUpdateQuery

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj


/**
 * Same read loop as the other query adapters, with a single field at each level.
 */
object ContentQueryAdapters4 {
  object FindContentAdapter : Adapter<FindContentForInAppUpdateQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("findContent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindContentForInAppUpdateQuery.Data {
      var findContent: FindContentForInAppUpdateQuery.FindContent? = null

      // Any selectName result other than 0 ends the loop, so findContent stays null if its key
      // never arrives.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null gives a null findContent through nullable(). An object is read field by
          // field by ContentAdapter.
          0 -> findContent = ContentAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindContentForInAppUpdateQuery.Data(
          findContent = findContent
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindContentForInAppUpdateQuery.Data) {
      // The key written here is the same literal as in RESPONSE_NAMES, so output read back by
      // fromJson lands in findContent.
      writer.name("findContent")
      // For a null findContent, nullable() writes a JSON null instead of calling ContentAdapter.
      ContentAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.findContent)
    }
  }

  object ContentAdapter : Adapter<FindContentForInAppUpdateQuery.FindContent> {
    val RESPONSE_NAMES: List<String> = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindContentForInAppUpdateQuery.FindContent {
      // Untyped payload that stays null when the content key is absent.
      var content: Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter accepts any JSON value under content, whether an object, a list, a
          // scalar or null, with no fixed type.
          0 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindContentForInAppUpdateQuery.FindContent(
          content = content
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindContentForInAppUpdateQuery.FindContent) {
      // The key is written even when content is null, so the output always has a content entry.
      writer.name("content")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
    }
  }
}
