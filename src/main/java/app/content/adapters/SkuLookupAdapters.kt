package app.content.adapters

import app.content.client.graphql.FindSkuByPartNumbersQuery
import core.strings.ResourceStrings

/**
 * Adapters for FindSkuByPartNumbers query data.
 */
internal object SkuLookupAdapters {

  /**
   * Reads and writes the findSkuByPartNumbers object. The list wrapping built in fromJson is
   * repeated in toJson, and the two must stay identical so a written value reads back the same
   * way.
   */
  object SkuLookupDataAdapter : s3.b_2<FindSkuByPartNumbersQuery.FindSkuData> {
    val RESPONSE_NAMES = listOf("findSkuByPartNumbers")

    override fun fromJson(
      reader: w3.f_2,
      customScalarAdapters: s3.s_2,
    ): FindSkuByPartNumbersQuery.FindSkuData {
      var findSkuByPartNumbers: List<FindSkuByPartNumbersQuery.SkuItem?>? = null

      while (true) {
        // Each branch index is a position in RESPONSE_NAMES. Any other result ends the loop, so an
        // absent field leaves findSkuByPartNumbers null instead of failing.
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> findSkuByPartNumbers = s3.d_2.b(
            s3.d_2.a(
              s3.d_2.b(
                s3.d_2.d(SkuAdapter, false, 1, null)
              )
            )
          ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FindSkuByPartNumbersQuery.FindSkuData(
        findSkuByPartNumbers = findSkuByPartNumbers
      )
    }

    override fun toJson(
      writer: w3.g_2,
      customScalarAdapters: s3.s_2,
      value: FindSkuByPartNumbersQuery.FindSkuData,
    ) {
      writer.t0("findSkuByPartNumbers")
      s3.d_2.b(
        s3.d_2.a(
          s3.d_2.b(
            s3.d_2.d(SkuAdapter, false, 1, null)
          )
        )
      ).toJson(writer, customScalarAdapters, value.findSkuByPartNumbers)
    }
  }

  object SkuAdapter : s3.b_2<FindSkuByPartNumbersQuery.SkuItem> {
    /**
     * Branch numbers in fromJson follow this order: id is 0, countries 1, isInternational 2 and
     * __typename 3. Reordering this list means renumbering the branches.
     */
    val RESPONSE_NAMES = listOf("id", "countries", "isInternational", "__typename")

    override fun fromJson(
      reader: w3.f_2,
      customScalarAdapters: s3.s_2,
    ): FindSkuByPartNumbersQuery.SkuItem {
      var id: String? = null
      var countries: List<String?>? = null
      var isInternational: Boolean? = null
      var __typename: String? = null

      while (true) {
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> id = s3.d_2.i.fromJson(reader, customScalarAdapters)
          1 -> countries = s3.d_2.b(
            s3.d_2.a(
              s3.d_2.i
            )
          ).fromJson(reader, customScalarAdapters)
          2 -> isInternational = s3.d_2.l.fromJson(reader, customScalarAdapters)
          3 -> __typename = s3.d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, countries and isInternational stay null when absent from the response, but a missing
      // __typename throws here.
      return FindSkuByPartNumbersQuery.SkuItem(
        id = id,
        countries = countries,
        isInternational = isInternational,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: w3.g_2,
      customScalarAdapters: s3.s_2,
      value: FindSkuByPartNumbersQuery.SkuItem,
    ) {
      // Fields are written in a fixed order, each name immediately before its value.
      writer.t0(ResourceStrings.lookupStringFlagged("9276"))
      s3.d_2.i.toJson(writer, customScalarAdapters, value.id)
      writer.t0("countries")
      s3.d_2.b(
        s3.d_2.a(
          s3.d_2.i
        )
      ).toJson(writer, customScalarAdapters, value.countries)
      writer.t0("isInternational")
      s3.d_2.l.toJson(writer, customScalarAdapters, value.isInternational)
      writer.t0("__typename")
      s3.d_2.a.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
