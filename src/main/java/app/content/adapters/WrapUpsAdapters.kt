/*
 * Reads and writes the FindWrapUpsByKey response, a nullable list of wrap-up objects.
 * WrapUpsDataAdapter handles the list and passes each element to WrapUpAdapter. WrapUpAdapter
 * reads __typename, then rewinds so that WrapUpFieldsAdapters.WrapUpFieldsAdapter can read the
 * same object's other fields. The rewind depends on each element being buffered, so the list
 * adapter uses obj(true).
 */
package app.content.adapters

import app.resources.FindWrapUpsByKeyQuery
import addon.product.fields.WrapUpFieldsAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Adapters for FindWrapUpsByKey query data.
 */
internal object WrapUpsAdapters {

  object WrapUpsDataAdapter : Adapter<FindWrapUpsByKeyQuery.Data> {
    val RESPONSE_NAMES = listOf("findWrapUpsByKey")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): FindWrapUpsByKeyQuery.Data {
      var findWrapUpsByKey: List<FindWrapUpsByKeyQuery.WrapUp?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so its fields can be read twice; null elements and a
          // null list are both kept as null.
          0 -> findWrapUpsByKey = WrapUpAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FindWrapUpsByKeyQuery.Data(
        findWrapUpsByKey = findWrapUpsByKey
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindWrapUpsByKeyQuery.Data,
    ) {
      writer.name("findWrapUpsByKey")
      WrapUpAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.findWrapUpsByKey)
    }
  }

  object WrapUpAdapter : Adapter<FindWrapUpsByKeyQuery.WrapUp> {
    /**
     * Only __typename is read here; every other field of the object is left to the fragment
     * adapter.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): FindWrapUpsByKeyQuery.WrapUp {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      // Must run after the rewind; otherwise the fragment adapter would start after the fields
      // already consumed.
      val wrapUp = WrapUpFieldsAdapters.WrapUpFieldsAdapter.fromJson(reader, customScalarAdapters)

      return FindWrapUpsByKeyQuery.WrapUp(
        __typename = __typename!!,
        wrapUpFields = wrapUp,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindWrapUpsByKeyQuery.WrapUp,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same JSON object, after __typename, with no nested
      // name.
      WrapUpFieldsAdapters.WrapUpFieldsAdapter.toJson(writer, customScalarAdapters, value.wrapUpFields)
    }
  }
}
