/*
 * Writes a GetWineDisclaimerDetailsQuery as GraphQL input, with its brand and env strings as named
 * JSON fields; reading one back is not supported.
 */
package app.content.adapters

import app.resources.GetWineDisclaimerDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object BrandEnvAdapter : Adapter<GetWineDisclaimerDetailsQuery> {

    /**
     * Always throws IllegalStateException, so this adapter can only write values and never parse
     * them.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWineDisclaimerDetailsQuery {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes name/value pairs only, without opening or closing a JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWineDisclaimerDetailsQuery) {
        writer.name("brand")
        StringAdapter.toJson(writer, customScalarAdapters, value.brand)
        writer.name("env")
        StringAdapter.toJson(writer, customScalarAdapters, value.env)
    }
}
