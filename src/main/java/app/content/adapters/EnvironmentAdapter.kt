/*
 * Writes the environment variable of GetSympathyProductListingPageContentQuery as one string
 * field; the adapter only serializes, because fromJson always throws.
 */
package app.content.adapters

import app.strings.StringLookup
import app.resources.GetSympathyProductListingPageContentQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object EnvironmentAdapter : Adapter<GetSympathyProductListingPageContentQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSympathyProductListingPageContentQuery {
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSympathyProductListingPageContentQuery) {
    // The field name is taken from StringLookup by key rather than written literally, so the
    // emitted name depends on that lookup.
    writer.name(StringLookup.lookupStringFlagged("9406"))
    StringAdapter.toJson(writer, customScalarAdapters, value.environment)
  }
}
