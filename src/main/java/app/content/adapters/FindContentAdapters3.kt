package app.content.adapters

import app.resources.GetCheckoutChargesDisclaimerContentQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * A file of Adapters
 */
object FindContentAdapters3 {
  /**
   * Data carries only findContent. If that key never matches, the field stays null and Data is
   * still built.
   */
  object FindContentData : b_2<GetCheckoutChargesDisclaimerContentQuery.Data> {
    val RESPONSE_NAMES = listOf("findContent")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): GetCheckoutChargesDisclaimerContentQuery.Data {
      var findContent: GetCheckoutChargesDisclaimerContentQuery.FindContent? = null
      while (true) {
        // Any result other than 0 ends the loop and returns Data from whatever was read so far.
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> findContent = d_2.b(d_2.c(ContentData)).fromJson(reader, customScalarAdapters)
          else -> return GetCheckoutChargesDisclaimerContentQuery.Data(findContent)
        }
      }
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: GetCheckoutChargesDisclaimerContentQuery.Data) {
      writer.t0("findContent")
      d_2.b(d_2.c(ContentData)).toJson(writer, customScalarAdapters, value.findContent)
    }

  }

  object ContentData : b_2<GetCheckoutChargesDisclaimerContentQuery.FindContent> {
    val RESPONSE_NAMES = listOf("content")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): GetCheckoutChargesDisclaimerContentQuery.FindContent {
      // content is typed Any?, so its shape is not fixed by this adapter.
      var content: Any? = null
      while (true) {
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> content = d_2.m.fromJson(reader, customScalarAdapters)
          else -> return GetCheckoutChargesDisclaimerContentQuery.FindContent(content)
        }
      }
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: GetCheckoutChargesDisclaimerContentQuery.FindContent) {
      writer.t0("content")
      d_2.m.toJson(writer, customScalarAdapters, value.content)
    }

  }

}
