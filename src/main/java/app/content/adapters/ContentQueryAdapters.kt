/*
 * Converts the JSON response of FindContentByQuery to and from its Kotlin data classes, with one
 * adapter per object level. ContentQueryDataAdapter handles the top-level object and passes the
 * nested findContent object to ContentQueryContentAdapter. ContentQueryContentAdapter keeps the
 * content field as an untyped JSON value.
 */
package app.content.adapters

import app.resources.FindContentByQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapters for FindContentByQuery query data.
 */
internal object ContentQueryAdapters {

  object ContentQueryDataAdapter : Adapter<FindContentByQuery.Data> {
    val RESPONSE_NAMES = listOf("findContent")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): FindContentByQuery.Data {
      // Stays null when the key is absent or the JSON value is null; for example {"findContent":
      // null} yields Data(findContent = null).
      var findContent: FindContentByQuery.FindContent? = null

      while (true) {
        // Reading continues while selectName returns an index from RESPONSE_NAMES; any other
        // result ends the loop, and the object is built from what was collected.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> findContent = ContentQueryContentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FindContentByQuery.Data(
        findContent = findContent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindContentByQuery.Data,
    ) {
      writer.name("findContent")
      // obj() wraps the nested adapter in the object's begin and end markers, and nullable()
      // writes a JSON null when findContent is null.
      ContentQueryContentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.findContent)
    }
  }

  object ContentQueryContentAdapter : Adapter<FindContentByQuery.FindContent> {
    val RESPONSE_NAMES = listOf("content")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): FindContentByQuery.FindContent {
      var content: Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // content takes whatever JSON value is present, so {"content": {"a": 1}} stores a nested
          // structure rather than a typed object.
          0 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FindContentByQuery.FindContent(
        content = content
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindContentByQuery.FindContent,
    ) {
      writer.name("content")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
    }
  }
}
