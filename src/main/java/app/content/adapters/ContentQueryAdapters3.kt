/*
 * Reads and writes the response of FindContentHomePageMessagesQuery. FindContentAdapter handles
 * the top-level findContent field and hands its object to ContentAdapter, which stores one content
 * field as an untyped JSON value. Both fromJson methods loop on selectName against their
 * RESPONSE_NAMES and fill a local for index 0. They build the result as soon as selectName returns
 * anything else.
 */
package app.content.adapters

import app.resources.FindContentHomePageMessagesQuery
import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object ContentQueryAdapters3 {

    // region responses

    object FindContentAdapter : Adapter<FindContentHomePageMessagesQuery.FindContentData> {

        /**
         * The list position is the index that selectName reports, so index 0 in fromJson means
         * findContent.
         */
        val RESPONSE_NAMES = listOf(
                "findContent"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindContentHomePageMessagesQuery.FindContentData {
            var findContent: FindContentHomePageMessagesQuery.FindContent? = null

            // The loop is left on any non-zero index, so a response with no findContent field
            // yields FindContentData(null).
            while (true) {
                val index = reader.selectName(RESPONSE_NAMES)
                when (index) {
                    // nullable object adapter, buffering left at its default
                    0 -> findContent = ContentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FindContentHomePageMessagesQuery.FindContentData(findContent)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindContentHomePageMessagesQuery.FindContentData) {
            // The key written comes from ResourceStrings.lookupStringFlagged. The value goes
            // through the same obj().nullable() wrapper used when reading, so a null findContent
            // becomes a JSON null.
            writer.name(ResourceStrings.lookupStringFlagged("9096"))
            ContentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.findContent)
        }
    }

    object ContentAdapter : Adapter<FindContentHomePageMessagesQuery.FindContent> {

        /**
         * The single key is taken from ResourceStrings, and its position 0 selects the content
         * branch in fromJson.
         */
        val RESPONSE_NAMES = listOf(
                ResourceStrings.lookupStringFlagged("9100")
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindContentHomePageMessagesQuery.FindContent {
            var content: Any? = null

            while (true) {
                val index = reader.selectName(RESPONSE_NAMES)
                when (index) {
                    // Whatever JSON shape appears under this key is kept as is in an Any?.
                    0 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FindContentHomePageMessagesQuery.FindContent(content)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindContentHomePageMessagesQuery.FindContent) {
            // Writes content with NullableAnyAdapter, so a null content becomes a JSON null
            // instead of being left out.
            writer.name("content")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
        }
    }

    // endregion

}
