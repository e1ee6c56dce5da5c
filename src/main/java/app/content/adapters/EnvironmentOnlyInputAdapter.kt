/*
 * Writes the environment string of a GetCheckoutChargesDisclaimerContentQuery as a request
 * variable, with the field name taken from StringLookup rather than a literal. The reverse
 * direction throws.
 */
package app.content.adapters

import app.resources.GetCheckoutChargesDisclaimerContentQuery
import app.strings.StringLookup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object EnvironmentOnlyInputAdapter : Adapter<GetCheckoutChargesDisclaimerContentQuery> {
    /**
     * Always throws IllegalStateException, because this type is only written, never read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCheckoutChargesDisclaimerContentQuery {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * The key is resolved through StringLookup.lookupStringFlagged on each call and the value
     * follows it. The caller owns the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCheckoutChargesDisclaimerContentQuery) {
        writer.name(StringLookup.lookupStringFlagged("9369"))
        StringAdapter.toJson(writer, customScalarAdapters, value.environment)
    }
}
