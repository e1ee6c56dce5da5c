package app.content.adapters

import app.resources.FindCategoryByIdQuery
import core.strings.ResourceStrings

/**
 * Writes the variables of FindCategoryByIdQuery; reading them back is not supported.
 */
internal object SearchInputAdapter2 : s3.b_2<FindCategoryByIdQuery> {
  /**
   * Always throws, so this adapter can only write.
   */
  override fun fromJson(reader: w3.f_2, customScalarAdapters: s3.s_2): FindCategoryByIdQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: w3.g_2,
    customScalarAdapters: s3.s_2,
    value: FindCategoryByIdQuery,
  ) {
    // Variables are written in a fixed order, each name immediately before its value.
    writer.t0("brand")
    s3.d_2.a.toJson(writer, customScalarAdapters, value.brand)
    writer.t0("environment")
    s3.d_2.a.toJson(writer, customScalarAdapters, value.environment)
    writer.t0("id")
    s3.d_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.t0("pageSize")
    s3.d_2.b.toJson(writer, customScalarAdapters, value.pageSize)
    writer.t0(ResourceStrings.lookupStringFlagged("9315"))
    s3.d_2.b.toJson(writer, customScalarAdapters, value.page)
  }
}
