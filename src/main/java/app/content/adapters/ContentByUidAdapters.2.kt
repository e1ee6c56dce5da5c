package app.content.adapters

import app.resources.GetProductListingPageContentQuery

import app.strings.ResourceStrings

import s3.b_2
import s3.d_2
import s3.s_2

import w3.f_2
import w3.g_2

/**
 * Adapters for the listing page content query. The outer object holds findContentByUID, and the
 * inner one holds brand and content.
 */
object ContentByUidAdapters {
  object FindContentByUidAdapter : b_2<GetProductListingPageContentQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("findContentByUID")

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): GetProductListingPageContentQuery.Data {
      var findContentByUID: GetProductListingPageContentQuery.FindContentByUID? = null

      while (true) {
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> findContentByUID = d_2.b(d_2.d(ContentDataAdapter, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProductListingPageContentQuery.Data(
          findContentByUID = findContentByUID
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: GetProductListingPageContentQuery.Data) {
      writer.t0(ResourceStrings.lookupStringFlagged("9215"))
      d_2.b(d_2.d(ContentDataAdapter, false)).toJson(writer, customScalarAdapters, value.findContentByUID)
    }
  }

  object ContentDataAdapter : b_2<GetProductListingPageContentQuery.FindContentByUID> {
    val RESPONSE_NAMES: List<String> = listOf(
        "brand",
        "content"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: s_2): GetProductListingPageContentQuery.FindContentByUID {
      var brand: String? = null
      // content has no fixed shape, so it is kept as Any? and written back with the same adapter
      // it was read with.
      var content: Any? = null

      while (true) {
        // Index 0 is brand and index 1 is content, following RESPONSE_NAMES. A missing key leaves
        // its field null.
        when (reader.z1(RESPONSE_NAMES)) {
          0 -> brand = d_2.i.fromJson(reader, customScalarAdapters)
          1 -> content = d_2.m.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProductListingPageContentQuery.FindContentByUID(
          brand = brand,
          content = content
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: s_2, value: GetProductListingPageContentQuery.FindContentByUID) {
      writer.t0("brand")
      d_2.i.toJson(writer, customScalarAdapters, value.brand)
      writer.t0(ResourceStrings.lookupStringFlagged("9230"))
      d_2.m.toJson(writer, customScalarAdapters, value.content)
    }
  }
}
