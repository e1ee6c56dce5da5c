package app.content.adapters

import app.resources.FindContentForInAppUpdateQuery

import s3.b_2
import s3.d_2
import s3.s_2

import w3.f_2
import w3.g_2

/**
 * Same read loop as the other query adapters, with a single field at each level.
 */
object ContentQueryAdapters {
  object FindContentAdapter : b_2<FindContentForInAppUpdateQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("findContent")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindContentForInAppUpdateQuery.Data {
      var findContent: FindContentForInAppUpdateQuery.FindContent? = null

      while (true) {
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> findContent = d_2.b(d_2.d(ContentAdapter, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindContentForInAppUpdateQuery.Data(
          findContent = findContent
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindContentForInAppUpdateQuery.Data) {
      // The key written here is the same literal as in RESPONSE_NAMES, so output read back by
      // fromJson lands in findContent.
      writer.t0("findContent")
      d_2.b(d_2.d(ContentAdapter, false)).toJson(writer, customScalarAdapters, value.findContent)
    }
  }

  object ContentAdapter : b_2<FindContentForInAppUpdateQuery.FindContent> {
    val RESPONSE_NAMES: List<String> = listOf("content")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindContentForInAppUpdateQuery.FindContent {
      // Untyped payload that stays null when the content key is absent.
      var content: Any? = null

      while (true) {
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> content = d_2.m.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindContentForInAppUpdateQuery.FindContent(
          content = content
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindContentForInAppUpdateQuery.FindContent) {
      writer.t0("content")
      d_2.m.toJson(writer, customScalarAdapters, value.content)
    }
  }
}
