package app.content.adapters

import app.resources.FindContentByQuery

/**
 * Adapters for FindContentByQuery query data.
 */
internal object ContentQueryAdapters {

  /**
   * Reads and writes the findContent object of FindContentByQuery. The wrapper around
   * ContentQueryContentAdapter is the same in both directions.
   */
  object ContentQueryDataAdapter : s3.b_2<FindContentByQuery.Data> {
    val RESPONSE_NAMES = listOf("findContent")

    override fun fromJson(
      reader: w3.f_2,
      customScalarAdapters: s3.s_2,
    ): FindContentByQuery.Data {
      var findContent: FindContentByQuery.FindContent? = null

      while (true) {
        // Index 0 is the only entry of RESPONSE_NAMES. Any other result ends the loop, so an
        // absent field leaves findContent null.
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> findContent = s3.d_2.b(
            s3.d_2.d(ContentQueryContentAdapter, false, 1, null)
          ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FindContentByQuery.Data(
        findContent = findContent
      )
    }

    override fun toJson(
      writer: w3.g_2,
      customScalarAdapters: s3.s_2,
      value: FindContentByQuery.Data,
    ) {
      writer.t0("findContent")
      s3.d_2.b(
        s3.d_2.d(ContentQueryContentAdapter, false, 1, null)
      ).toJson(writer, customScalarAdapters, value.findContent)
    }
  }

  object ContentQueryContentAdapter : s3.b_2<FindContentByQuery.FindContent> {
    val RESPONSE_NAMES = listOf("content")

    override fun fromJson(
      reader: w3.f_2,
      customScalarAdapters: s3.s_2,
    ): FindContentByQuery.FindContent {
      var content: Any? = null

      while (true) {
        when (reader.z1(RESPONSE_NAMES)) {
          // content is typed Any?, so no structure is checked, and it stays null when the field is
          // absent.
          0 -> content = s3.d_2.m.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FindContentByQuery.FindContent(
        content = content
      )
    }

    override fun toJson(
      writer: w3.g_2,
      customScalarAdapters: s3.s_2,
      value: FindContentByQuery.FindContent,
    ) {
      writer.t0("content")
      s3.d_2.m.toJson(writer, customScalarAdapters, value.content)
    }
  }
}
