/*
 * Reads and writes the disclaimer details response: a DisclaimerData holding an optional
 * DisclaimerFindContent whose content stays untyped. FindContentAdapter parses the outer object
 * and passes the nested one to ContentAdapter through obj().nullable(), so a JSON null becomes a
 * null findContent. Some field names are taken from ResourceStrings lookups instead of literals,
 * so reading and writing depend on what those lookups return.
 */
package app.content.adapters

import app.resources.DisclaimerDetailsQuery
import runtime.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ContentAdaptersAlt {

    object FindContentAdapter : Adapter<DisclaimerDetailsQuery.DisclaimerData> {
        val RESPONSE_NAMES = listOf("findContent")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisclaimerDetailsQuery.DisclaimerData {
            var findContent: DisclaimerDetailsQuery.DisclaimerFindContent? = null
            
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> findContent = ContentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            return DisclaimerDetailsQuery.DisclaimerData(
                findContent = findContent
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisclaimerDetailsQuery.DisclaimerData) {
            // The field name comes from a ResourceStrings lookup. It must equal the literal
            // findContent that fromJson selects, or data this writes will not read back.
            writer.name(ResourceStrings.lookupStringFlagged("9372"))
            ContentAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.findContent)
        }
    }

    object ContentAdapter : Adapter<DisclaimerDetailsQuery.DisclaimerFindContent> {
        /**
         * The only accepted name is resolved once, when this object is initialized. toJson writes
         * the literal content, so the two must agree for a round trip.
         */
        val RESPONSE_NAMES = listOf(ResourceStrings.lookupStringFlagged("9378"))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisclaimerDetailsQuery.DisclaimerFindContent {
            var content: Any? = null
            
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Any selectName result other than 0 ends the loop, leaving content null if
                    // the expected name is absent.
                    0 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            return DisclaimerDetailsQuery.DisclaimerFindContent(
                content = content
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisclaimerDetailsQuery.DisclaimerFindContent) {
            writer.name("content")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
        }
    }
}
