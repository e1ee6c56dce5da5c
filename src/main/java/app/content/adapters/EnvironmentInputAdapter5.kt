/*
 * Writes the variables of GetWellProductListingPageContentQuery into a request as one environment
 * field, and refuses to read them back.
 */
package app.content.adapters

import app.resources.GetWellProductListingPageContentQuery

import app.strings.ResourceStrings

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter


object EnvironmentInputAdapter5 : Adapter<GetWellProductListingPageContentQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWellProductListingPageContentQuery {
      // Reading is not supported for this input type, and every call throws.
      throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWellProductListingPageContentQuery) {
    // The field name comes from ResourceStrings rather than a literal. StringAdapter takes a
    // non-null String, so environment must hold a value.
    writer.name(ResourceStrings.lookupStringFlagged("9445"))
    // Writes a single field holding value.environment.
    StringAdapter.toJson(writer, customScalarAdapters, value.environment)
  }
}
