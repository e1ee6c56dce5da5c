package app.content.adapters

import app.strings.StringLookup
import app.resources.GetSympathyProductListingPageContentQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

object EnvironmentAdapter : b_2<GetSympathyProductListingPageContentQuery> {
  /**
   * This always throws IllegalStateException, so this adapter can only write values and never read
   * them.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: s_2): GetSympathyProductListingPageContentQuery {
    error("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: s_2, value: GetSympathyProductListingPageContentQuery) {
    // The field name comes from a runtime string lookup rather than a literal.
    writer.t0(StringLookup.lookupStringFlagged("9406"))
    d_2.a.toJson(writer, customScalarAdapters, value.environment)
  }
}
