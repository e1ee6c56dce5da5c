/*
 * Serializes the variables of GetProductPopupContentQuery as three JSON string fields. It writes
 * brand first, then environment under a looked-up field name, then query. fromJson always throws
 * IllegalStateException, so this adapter works only in the writing direction.
 */
package app.content.adapters

import app.strings.StringLookup
import app.resources.PopupContentQuery as GetProductPopupContentQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object ConfigVariablesAdapter : Adapter<GetProductPopupContentQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductPopupContentQuery {
        throw IllegalStateException(StringLookup.lookupStringFlagged("9271"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductPopupContentQuery) {
        writer.name("brand")
        StringAdapter.toJson(writer, customScalarAdapters, value.brand)
        // The field name comes from StringLookup rather than a literal, while the value written
        // under it is value.environment.
        writer.name(StringLookup.lookupStringFlagged("9272"))
        StringAdapter.toJson(writer, customScalarAdapters, value.environment)
        writer.name("query")
        StringAdapter.toJson(writer, customScalarAdapters, value.query)
    }
}
