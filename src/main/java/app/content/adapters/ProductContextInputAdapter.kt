/*
 * Writes the brand, environment and product id of FindProductByIdQuery as an input object, one
 * name/value pair each, in that order. Decoding this type from JSON is refused.
 */
package app.content.adapters

import app.resources.FindProductByIdQuery
import app.strings.StringLookup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object ProductContextInputAdapter : Adapter<FindProductByIdQuery> {

    override fun  fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindProductByIdQuery {
        // Any attempt to read this type from JSON fails at once, so it can only be produced by
        // toJson.
        throw IllegalStateException("Input type used in output position")
    }

    override fun  toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FindProductByIdQuery,
    ) {
        writer.name("brand")
        StringAdapter.toJson(writer, customScalarAdapters, value.brand)
        writer.name("environment")
        StringAdapter.toJson(writer, customScalarAdapters, value.environment)
        // The key for productId comes from StringLookup at run time, so the emitted name depends
        // on what that lookup returns.
        writer.name(StringLookup.lookupStringFlagged("9274"))
        StringAdapter.toJson(writer, customScalarAdapters, value.productId)
    }
}
