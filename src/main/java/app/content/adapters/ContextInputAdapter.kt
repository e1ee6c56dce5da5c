/*
 * Serialises the four string fields of LegalDetailsQuery as a GraphQL input object. The type can
 * only be written, so any attempt to read it back throws.
 */
package app.content.adapters

import app.resources.LegalDetailsQuery
import app.strings.StringLookup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object ContextInputAdapter : Adapter<LegalDetailsQuery> {

    override fun  fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LegalDetailsQuery {
        // Parsing is never supported: every fromJson call fails with an IllegalStateException
        // whose message comes from StringLookup.
        throw IllegalStateException(StringLookup.lookupStringFlagged("9341"))
    }


    override fun  toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LegalDetailsQuery) {
        writer.name("brand")
        StringAdapter.toJson(writer, customScalarAdapters, value.brand)
        // This field's key is resolved at run time through StringLookup instead of being written
        // literally. The other three keys are fixed strings.
        writer.name(StringLookup.lookupStringFlagged("9342"))
        StringAdapter.toJson(writer, customScalarAdapters, value.env)
        writer.name("contentType")
        StringAdapter.toJson(writer, customScalarAdapters, value.contentType)
        writer.name("locale")
        StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    }
}
