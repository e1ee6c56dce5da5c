/*
 * Serializes the variables of FindCategoryByIdQuery as JSON fields in a fixed order: brand,
 * environment and id as strings, then pageSize and page as integers. fromJson always throws, so
 * this type is only ever written.
 */
package app.content.adapters

import app.resources.FindCategoryByIdQuery
import core.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.IntAdapter

/**
 * Writes the variables of FindCategoryByIdQuery; reading them back is not supported.
 */
internal object SearchInputAdapter2 : Adapter<FindCategoryByIdQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindCategoryByIdQuery {
    // Any attempt to decode this type fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FindCategoryByIdQuery,
  ) {
    writer.name("brand")
    // StringAdapter is the non-null variant, so brand is written as a plain string.
    StringAdapter.toJson(writer, customScalarAdapters, value.brand)
    writer.name("environment")
    StringAdapter.toJson(writer, customScalarAdapters, value.environment)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("pageSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
    // The name for the page variable is looked up through ResourceStrings on every call, rather
    // than written as a literal.
    writer.name(ResourceStrings.lookupStringFlagged("9315"))
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
  }
}
