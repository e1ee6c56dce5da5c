/*
 * Handles the response data of a FindSubscriptionSettingNoteQuery with the same data/result
 * pairing as the other find-content adapters. LegacyFindContentDataAdapter reads findContent and
 * delegates through obj().nullable() to LegacyFindContentResultAdapter, which stores the content
 * value as untyped JSON. The one key the result adapter accepts is resolved through StringLookup
 * when that object is first initialized, not on each read.
 */
package app.content.adapters

import app.resources.FindSubscriptionSettingNoteQuery
import app.strings.StringLookup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LegacyFindContentAdapters {
    object LegacyFindContentResultAdapter : Adapter<FindSubscriptionSettingNoteQuery.FindContent> {
        /**
         * The only response name comes from StringLookup; index 0 from selectName selects it.
         */
        val RESPONSE_NAMES = listOf(StringLookup.lookupStringFlagged("9300"))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindSubscriptionSettingNoteQuery.FindContent {
            // Null if no key matches or the matched value is JSON null.
            var content: Any? = null

            // The loop ends at the first selectName result that is not 0.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Any JSON shape is accepted here, because NullableAnyAdapter does no schema
                    // checking.
                    0 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return FindSubscriptionSettingNoteQuery.FindContent(content = content)
        }

        /**
         * Writes the value under the literal key content, inside an object the obj() wrapper
         * opened.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindSubscriptionSettingNoteQuery.FindContent) {
            writer.name("content")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
        }
    }

    object LegacyFindContentDataAdapter : Adapter<FindSubscriptionSettingNoteQuery.Data> {
        /**
         * The one top-level key read from the response data object.
         */
        val RESPONSE_NAMES = listOf("findContent")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindSubscriptionSettingNoteQuery.Data {
            var findContent: FindSubscriptionSettingNoteQuery.FindContent? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() handles the nested object's braces, and nullable() maps a JSON null to
                    // null without calling the result adapter.
                    0 -> findContent = LegacyFindContentResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return FindSubscriptionSettingNoteQuery.Data(findContent = findContent)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindSubscriptionSettingNoteQuery.Data) {
            writer.name("findContent")
            // A null findContent is written as JSON null.
            LegacyFindContentResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.findContent)
        }
    }

}
