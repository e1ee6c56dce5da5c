package app.content.adapters

import app.resources.GetWellProductListingPageContentQuery

import app.strings.ResourceStrings

import s3.b_2
import s3.d_2
import s3.s_2

import w3.f_2
import w3.g_2

object EnvironmentInputAdapter : b_2<GetWellProductListingPageContentQuery> {
  override fun fromJson(reader: f_2, customScalarAdapters: s_2): GetWellProductListingPageContentQuery {
      // Reading is not supported for this input type, and every call throws.
      throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: s_2, value: GetWellProductListingPageContentQuery) {
    writer.t0(ResourceStrings.lookupStringFlagged("9445"))
    // Writes a single field holding value.environment.
    d_2.a.toJson(writer, customScalarAdapters, value.environment)
  }
}
