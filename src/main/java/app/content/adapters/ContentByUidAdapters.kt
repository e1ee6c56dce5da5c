package app.content.adapters

import app.resources.GetIdeasPageContentQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * A file of Adapters
 */
object ContentByUidAdapters {
  /**
   * Data carries only findContentByUID. If that key never matches, the field stays null and Data
   * is still built.
   */
  object ContentByUidQueryData : b_2<GetIdeasPageContentQuery.Data> {
    val RESPONSE_NAMES = listOf("findContentByUID")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): GetIdeasPageContentQuery.Data {
      var findContentByUID: GetIdeasPageContentQuery.FindContentByUID? = null
      while (true) {
        // Any result other than 0 ends the loop and returns Data from whatever was read so far.
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> findContentByUID = d_2.b(d_2.c(ContentByUidContentData)).fromJson(reader, customScalarAdapters)
          else -> return GetIdeasPageContentQuery.Data(findContentByUID)
        }
      }
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: GetIdeasPageContentQuery.Data) {
      writer.t0("findContentByUID")
      d_2.b(d_2.c(ContentByUidContentData)).toJson(writer, customScalarAdapters, value.findContentByUID)
    }

  }

  object ContentByUidContentData : b_2<GetIdeasPageContentQuery.FindContentByUID> {
    val RESPONSE_NAMES = listOf("content")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): GetIdeasPageContentQuery.FindContentByUID {
      // content is typed Any?, so its shape is not fixed by this adapter.
      var content: Any? = null
      while (true) {
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> content = d_2.m.fromJson(reader, customScalarAdapters)
          else -> return GetIdeasPageContentQuery.FindContentByUID(content)
        }
      }
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: GetIdeasPageContentQuery.FindContentByUID) {
      writer.t0("content")
      d_2.m.toJson(writer, customScalarAdapters, value.content)
    }

  }

}
