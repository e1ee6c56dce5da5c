/*
 * Has the same shape as ContentQueryAdapters but serves GetInternationalCollectionQuery.
 * FindContentDataAdapter reads and writes the top-level findContent object and passes the nested
 * object to ContentAdapter, which stores content as an untyped JSON value. ContentAdapter gets the
 * field name it reads from ResourceStrings when the object is initialized, while its writer uses a
 * literal name.
 */
package app.content.adapters

import app.resources.GetInternationalCollectionQuery
import core.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapters for FindContent query data.
 */
internal object FindContentAdapters2 {

  object FindContentDataAdapter : Adapter<GetInternationalCollectionQuery.Data> {
    val RESPONSE_NAMES = listOf("findContent")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): GetInternationalCollectionQuery.Data {
      // Left null if findContent is missing or is JSON null.
      var findContent: GetInternationalCollectionQuery.FindContent? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // ContentAdapter is wrapped with obj() to consume the object's braces and with
          // nullable() to accept a JSON null in place of the object.
          0 -> findContent = ContentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetInternationalCollectionQuery.Data(
        findContent = findContent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetInternationalCollectionQuery.Data,
    ) {
      writer.name("findContent")
      ContentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.findContent)
    }
  }

  object ContentAdapter : Adapter<GetInternationalCollectionQuery.FindContent> {
    /**
     * Filled once, when the object is first used; fromJson matches incoming names against whatever
     * ResourceStrings.lookupStringFlagged returns for this key.
     */
    val RESPONSE_NAMES = listOf(ResourceStrings.lookupStringFlagged("9076"))

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): GetInternationalCollectionQuery.FindContent {
      var content: Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter accepts any JSON value, including null, so content is never
          // type-checked here.
          0 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetInternationalCollectionQuery.FindContent(
        content = content
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetInternationalCollectionQuery.FindContent,
    ) {
      writer.name("content")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
    }
  }
}
