/*
 * Serializes a content lookup query's variables as five string fields: brand, environment, locale,
 * contentType, then uid. The query type is used here through the local alias
 * FindContentByUidQuery. Reading is unsupported, and fromJson always throws.
 */
package app.content.adapters

import app.resources.GetHomepageContentCelebrationQuery as FindContentByUidQuery
import app.strings.StringLookup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object BrandEnvironmentLocaleContentTypeUidInputAdapter : Adapter<FindContentByUidQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindContentByUidQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindContentByUidQuery) {
        // Local name for the shared StringAdapter object; every field below is written through it.
        val stringAdapter = StringAdapter
        writer.name("brand")
        stringAdapter.toJson(writer, customScalarAdapters, value.brand)
        writer.name("environment")
        stringAdapter.toJson(writer, customScalarAdapters, value.environment)
        writer.name("locale")
        stringAdapter.toJson(writer, customScalarAdapters, value.locale)
        writer.name("contentType")
        stringAdapter.toJson(writer, customScalarAdapters, value.contentType)
        // The uid key is not a literal but whatever StringLookup.lookupStringFlagged returns for
        // this code, so changing that lookup changes the emitted JSON key.
        writer.name(StringLookup.lookupStringFlagged("9412"))
        stringAdapter.toJson(writer, customScalarAdapters, value.uid)
    }
}
