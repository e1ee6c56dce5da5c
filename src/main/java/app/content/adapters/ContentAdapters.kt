/*
 * Decodes and encodes the wine disclaimer query's response, whose data holds one nullable
 * findContent object carrying a single untyped content value. FindContentAdapter reads the top
 * level and hands the nested object to ContentAdapter. That adapter is wrapped with obj() for the
 * surrounding braces and with nullable() so that a JSON null is accepted. Each fromJson pulls
 * fields with selectName until no listed name matches, then builds the result.
 */
package app.content.adapters

import app.resources.GetWineDisclaimerDetailsQuery as WineDisclaimerQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ContentAdapters {

    object FindContentAdapter : Adapter<WineDisclaimerQuery.Data> {
        val RESPONSE_NAMES = listOf("findContent")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WineDisclaimerQuery.Data {
            var findContent: WineDisclaimerQuery.FindContent? = null
            
            while (true) {
                // Only index 0 is known, and any other result ends the loop. If findContent never
                // appears it stays null, so {"findContent":null} and {} both yield
                // Data(findContent = null).
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> findContent = ContentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            return WineDisclaimerQuery.Data(
                findContent = findContent
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WineDisclaimerQuery.Data) {
            writer.name("findContent")
            ContentAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.findContent)
        }
    }

    object ContentAdapter : Adapter<WineDisclaimerQuery.FindContent> {
        val RESPONSE_NAMES = listOf("content")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WineDisclaimerQuery.FindContent {
            var content: Any? = null
            
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableAnyAdapter keeps the value as a raw map, list, scalar or null, with
                    // no typing applied.
                    0 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            return WineDisclaimerQuery.FindContent(
                content = content
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WineDisclaimerQuery.FindContent) {
            // Only the field name and its value are written; the enclosing braces come from the
            // obj() wrapper in FindContentAdapter.
            writer.name("content")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
        }
    }
}
