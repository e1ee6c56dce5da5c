package app.content.adapters

import app.resources.FindWrapUpsByKeyQuery
import addon.product.fields.WrapUpFieldsAdapters

/**
 * Adapters for FindWrapUpsByKey query data.
 */
internal object WrapUpsAdapters {

  /**
   * Reads and writes the findWrapUpsByKey list. The wrapper chain around WrapUpAdapter must match
   * between fromJson and toJson.
   */
  object WrapUpsDataAdapter : s3.b_2<FindWrapUpsByKeyQuery.Data> {
    val RESPONSE_NAMES = listOf("findWrapUpsByKey")

    override fun fromJson(
      reader: w3.f_2,
      customScalarAdapters: s3.s_2,
    ): FindWrapUpsByKeyQuery.Data {
      var findWrapUpsByKey: List<FindWrapUpsByKeyQuery.WrapUp?>? = null

      while (true) {
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> findWrapUpsByKey = s3.d_2.b(
            s3.d_2.a(
              s3.d_2.b(
                s3.d_2.c(WrapUpAdapter, true)
              )
            )
          ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FindWrapUpsByKeyQuery.Data(
        findWrapUpsByKey = findWrapUpsByKey
      )
    }

    override fun toJson(
      writer: w3.g_2,
      customScalarAdapters: s3.s_2,
      value: FindWrapUpsByKeyQuery.Data,
    ) {
      writer.t0("findWrapUpsByKey")
      s3.d_2.b(
        s3.d_2.a(
          s3.d_2.b(
            s3.d_2.c(WrapUpAdapter, true)
          )
        )
      ).toJson(writer, customScalarAdapters, value.findWrapUpsByKey)
    }
  }

  object WrapUpAdapter : s3.b_2<FindWrapUpsByKeyQuery.WrapUp> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
      reader: w3.f_2,
      customScalarAdapters: s3.s_2,
    ): FindWrapUpsByKeyQuery.WrapUp {
      var __typename: String? = null

      // This pass collects __typename only. The fragment adapter below reads the whole object
      // again after the rewind.
      while (true) {
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> __typename = s3.d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      val wrapUp = WrapUpFieldsAdapters.WrapUpFieldsAdapter.fromJson(reader, customScalarAdapters)

      // A response without __typename throws here, after the fragment has already been read.
      return FindWrapUpsByKeyQuery.WrapUp(
        __typename = __typename!!,
        wrapUpFields = wrapUp,
      )
    }

    override fun toJson(
      writer: w3.g_2,
      customScalarAdapters: s3.s_2,
      value: FindWrapUpsByKeyQuery.WrapUp,
    ) {
      // __typename goes first, then the fragment adapter writes its fields after it. No separate
      // object boundary is written here.
      writer.t0("__typename")
      s3.d_2.a.toJson(writer, customScalarAdapters, value.__typename)
      WrapUpFieldsAdapters.WrapUpFieldsAdapter.toJson(writer, customScalarAdapters, value.wrapUpFields)
    }
  }
}
