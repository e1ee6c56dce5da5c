package app.content.adapters

import app.resources.GetInternationalCollectionQuery
import core.strings.ResourceStrings

/**
 * Adapters for FindContent query data.
 */
internal object FindContentAdapters2 {

  /**
   * Reads and writes the findContent object. The wrapper around ContentAdapter is built the same
   * way in both directions and must stay that way.
   */
  object FindContentDataAdapter : s3.b_2<GetInternationalCollectionQuery.Data> {
    val RESPONSE_NAMES = listOf("findContent")

    override fun fromJson(
      reader: w3.f_2,
      customScalarAdapters: s3.s_2,
    ): GetInternationalCollectionQuery.Data {
      var findContent: GetInternationalCollectionQuery.FindContent? = null

      while (true) {
        // Index 0 is the single entry of RESPONSE_NAMES. Any other result ends the loop and leaves
        // findContent null.
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> findContent = s3.d_2.b(
            s3.d_2.d(ContentAdapter, false, 1, null)
          ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetInternationalCollectionQuery.Data(
        findContent = findContent
      )
    }

    override fun toJson(
      writer: w3.g_2,
      customScalarAdapters: s3.s_2,
      value: GetInternationalCollectionQuery.Data,
    ) {
      writer.t0("findContent")
      s3.d_2.b(
        s3.d_2.d(ContentAdapter, false, 1, null)
      ).toJson(writer, customScalarAdapters, value.findContent)
    }
  }

  object ContentAdapter : s3.b_2<GetInternationalCollectionQuery.FindContent> {
    /**
     * The branch index in fromJson refers to this single looked-up name.
     */
    val RESPONSE_NAMES = listOf(ResourceStrings.lookupStringFlagged("9076"))

    override fun fromJson(
      reader: w3.f_2,
      customScalarAdapters: s3.s_2,
    ): GetInternationalCollectionQuery.FindContent {
      var content: Any? = null

      while (true) {
        when (reader.z1(RESPONSE_NAMES)) {
          // content is typed Any?, so no structure is checked here, and it stays null when absent.
          0 -> content = s3.d_2.m.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetInternationalCollectionQuery.FindContent(
        content = content
      )
    }

    override fun toJson(
      writer: w3.g_2,
      customScalarAdapters: s3.s_2,
      value: GetInternationalCollectionQuery.FindContent,
    ) {
      writer.t0("content")
      s3.d_2.m.toJson(writer, customScalarAdapters, value.content)
    }
  }
}
