/*
 * Writes the brand and environment variables of a FindSubscriptionSettingNoteQuery as two string
 * fields into a JSON object the caller has already opened, and never parses anything.
 */
package app.content.adapters

import app.resources.FindSubscriptionSettingNoteQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object BrandEnvironmentInputAdapter : Adapter<FindSubscriptionSettingNoteQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FindSubscriptionSettingNoteQuery {
        // Any attempt to read this type from JSON fails at once with IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FindSubscriptionSettingNoteQuery,
    ) {
        // Brand is written before environment.
        writer.name("brand")
        StringAdapter.toJson(writer, customScalarAdapters, value.brand)

        writer.name("environment")
        StringAdapter.toJson(writer, customScalarAdapters, value.environment)
    }
}
