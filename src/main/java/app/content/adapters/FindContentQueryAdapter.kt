/*
 * Converts the FindContentCAProductMessagingQuery response between JSON and its Kotlin model on
 * two levels. DataAdapter reads or writes the findContent field and hands its object to
 * ContentAdapter, which handles a single content field as untyped JSON. toJson writes the same two
 * levels back, and a null findContent is written as JSON null.
 */
package app.content.adapters

import app.strings.StringLookup
import app.resources.FindContentCAProductMessagingQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FindContentQueryAdapter {
    object DataAdapter : Adapter<FindContentCAProductMessagingQuery.Data> {
        /**
         * fromJson stores a value only for index 0 of this list.
         */
        val RESPONSE_NAMES = listOf(
            "findContent"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindContentCAProductMessagingQuery.Data {
            var findContent: FindContentCAProductMessagingQuery.FindContent? = null
            // findContent is stored only when selectName returns 0; any other result ends the loop, so a
            // missing field leaves it null.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() turns ContentAdapter into an object adapter, and nullable() lets a
                    // JSON null become a null findContent without ever calling ContentAdapter.
                    0 -> findContent = ContentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return FindContentCAProductMessagingQuery.Data(
                findContent = findContent
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindContentCAProductMessagingQuery.Data) {
            writer.name(StringLookup.lookupStringFlagged("9389"))
            // When value.findContent is null, the nullable wrapper writes JSON null and skips
            // ContentAdapter.toJson.
            ContentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.findContent)
        }
    }

    object ContentAdapter : Adapter<FindContentCAProductMessagingQuery.FindContent> {
        val RESPONSE_NAMES = listOf(
            "content"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindContentCAProductMessagingQuery.FindContent {
            var content: Any? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // content accepts any JSON shape, including null, and is kept as an untyped
                    // value whose layout is left to the caller.
                    0 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // An object with no content field gives content = null, which cannot be told apart
            // from an explicit JSON null.
            return FindContentCAProductMessagingQuery.FindContent(
                content = content
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindContentCAProductMessagingQuery.FindContent) {
            writer.name("content")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
        }
    }
}
