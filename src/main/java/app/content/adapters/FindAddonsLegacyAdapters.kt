package app.content.adapters

import app.resources.FindAddonsLegacyQuery
import addon.product.fields.AddonsResponseAdapters
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * A file of Adapters
 */
object FindAddonsLegacyAdapters {
  object FindAddonsLegacyData : b_2<FindAddonsLegacyQuery.Data> {
    val RESPONSE_NAMES = listOf("findAddonsLegacy")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindAddonsLegacyQuery.Data {
      // The element type is FindAddonsLegacy?, so the whole list and any single entry may be null.
      var findAddonsLegacy: List<FindAddonsLegacyQuery.FindAddonsLegacy?>? = null
      while (true) {
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> findAddonsLegacy = d_2.b(d_2.a(d_2.b(d_2.c(AddonGroupData, true)))).fromJson(reader, customScalarAdapters)
          else -> return FindAddonsLegacyQuery.Data(findAddonsLegacy)
        }
      }
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindAddonsLegacyQuery.Data) {
      writer.t0("findAddonsLegacy")
      d_2.b(d_2.a(d_2.b(d_2.c(AddonGroupData, true)))).toJson(writer, customScalarAdapters, value.findAddonsLegacy)
    }

  }

  object AddonGroupData : b_2<FindAddonsLegacyQuery.FindAddonsLegacy> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindAddonsLegacyQuery.FindAddonsLegacy {
      var _typename: String? = null
      while (true) {
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> _typename = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets the Addon adapter read the same object again from its start, after the
      // first pass has taken __typename.
      reader.rewind()
      val addonsLegacy = AddonsResponseAdapters.Addon.fromJson(reader, customScalarAdapters)
      // __typename is required. If the first pass never set it, !! throws NullPointerException.
      return FindAddonsLegacyQuery.FindAddonsLegacy(_typename!!, addonsLegacy)
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindAddonsLegacyQuery.FindAddonsLegacy) {
      writer.t0("__typename")
      d_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The Addon fields are written into the same object right after __typename, mirroring the
      // two-pass read.
      AddonsResponseAdapters.Addon.toJson(writer, customScalarAdapters, value.addonGroupFields)
    }

  }

}
