/*
 * Serializes the single environment string of a GetDeleteAccountContentQuery as a request
 * variable. Reading it back is unsupported.
 */
package app.content.adapters

import app.resources.GetDeleteAccountContentQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object EnvironmentInputAdapter2 : Adapter<GetDeleteAccountContentQuery> {
    /**
     * Every call throws IllegalStateException, so this type is write-only.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDeleteAccountContentQuery {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes one name/value pair into an object the caller has already opened. Nothing here begins
     * or ends that object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDeleteAccountContentQuery) {
        writer.name("environment")
        StringAdapter.toJson(writer, customScalarAdapters, value.environment)
    }
}
