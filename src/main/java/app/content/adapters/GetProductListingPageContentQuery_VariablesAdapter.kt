/*
 * Writes the single variable of a GetProductListingPageContentQuery, its environment, into a JSON
 * object the caller has opened; reading throws.
 */
package app.content.adapters

import app.resources.GetProductListingPageContentQuery
import app.strings.StringLookup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object GetProductListingPageContentQuery_VariablesAdapter : Adapter<GetProductListingPageContentQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetProductListingPageContentQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProductListingPageContentQuery,
    ) {
        // The key name comes from StringLookup.lookupStringFlagged for this code rather than a
        // literal, while the value is always value.environment.
        writer.name(StringLookup.lookupStringFlagged("9239"))
        StringAdapter.toJson(writer, customScalarAdapters, value.environment)
    }
}
