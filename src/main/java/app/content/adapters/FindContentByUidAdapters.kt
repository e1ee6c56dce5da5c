package app.content.adapters

import app.strings.StringLookup
import app.resources.ShopLandingContentQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * A file of Adapters
 */
object FindContentByUidAdapters {
  /**
   * Data carries only findContentByUID. If that key never matches, the field stays null and Data
   * is still built.
   */
  object FindContentByUidData : b_2<ShopLandingContentQuery.Data> {
    val RESPONSE_NAMES = listOf("findContentByUID")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): ShopLandingContentQuery.Data {
      var findContentByUID: ShopLandingContentQuery.FindContentByUID? = null
      while (true) {
        // Any result other than 0 ends the loop and returns Data from whatever was read so far.
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> findContentByUID = d_2.b(d_2.c(ContentByUidData)).fromJson(reader, customScalarAdapters)
          else -> return ShopLandingContentQuery.Data(findContentByUID)
        }
      }
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ShopLandingContentQuery.Data) {
      writer.t0("findContentByUID")
      d_2.b(d_2.c(ContentByUidData)).toJson(writer, customScalarAdapters, value.findContentByUID)
    }

  }

  object ContentByUidData : b_2<ShopLandingContentQuery.FindContentByUID> {
    val RESPONSE_NAMES = listOf("content")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): ShopLandingContentQuery.FindContentByUID {
      var content: Any? = null
      while (true) {
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> content = d_2.m.fromJson(reader, customScalarAdapters)
          else -> return ShopLandingContentQuery.FindContentByUID(content)
        }
      }
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: ShopLandingContentQuery.FindContentByUID) {
      // The name here is looked up at runtime, while fromJson matches the literal "content". The
      // two must agree for a written value to read back.
      writer.t0(StringLookup.lookupStringFlagged("9288"))
      d_2.m.toJson(writer, customScalarAdapters, value.content)
    }

  }

}
