/*
 * Parses and writes the findAddonsLegacy result of FindAddonsLegacyQuery, a nullable list whose
 * entries may each be null. Each entry is read twice over the same buffered object: first its
 * __typename, then, after a rewind, the shared addon fields through AddonsResponseAdapters. Both
 * parts end up in one FindAddonsLegacy. Writing mirrors this by emitting __typename and then the
 * addon fields inside the same object.
 */
package app.content.adapters

import app.resources.FindAddonsLegacyQuery
import addon.product.fields.AddonsResponseAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * A file of Adapters
 */
object FindAddonsLegacyAdapters {
  object FindAddonsLegacyData : Adapter<FindAddonsLegacyQuery.Data> {
    val RESPONSE_NAMES = listOf("findAddonsLegacy")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindAddonsLegacyQuery.Data {
      var findAddonsLegacy: List<FindAddonsLegacyQuery.FindAddonsLegacy?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each entry's object so that AddonGroupData can rewind it. list()
          // reads the JSON array, and the two nullable() wrappers let both the whole list and
          // single entries be null.
          0 -> findAddonsLegacy = AddonGroupData.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> return FindAddonsLegacyQuery.Data(findAddonsLegacy)
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindAddonsLegacyQuery.Data) {
      writer.name("findAddonsLegacy")
      AddonGroupData.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.findAddonsLegacy)
    }

  }

  object AddonGroupData : Adapter<FindAddonsLegacyQuery.FindAddonsLegacy> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindAddonsLegacyQuery.FindAddonsLegacy {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered object so the addon adapter sees every field,
      // including any that were skipped while looking for __typename.
      reader.rewind()
      val addonsLegacy = AddonsResponseAdapters.Addon.fromJson(reader, customScalarAdapters)
      // __typename must be present, because a missing one makes !! throw a NullPointerException.
      return FindAddonsLegacyQuery.FindAddonsLegacy(_typename!!, addonsLegacy)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindAddonsLegacyQuery.FindAddonsLegacy) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Addon fields are written into the object already opened by obj(), next to __typename, not
      // as a nested object.
      AddonsResponseAdapters.Addon.toJson(writer, customScalarAdapters, value.addonGroupFields)
    }

  }

}
