/*
 * Converts the response data of PopupContentQuery between JSON and objects. The root may contain
 * findContent, a nullable object whose content field is kept as Any?. FindContentData walks the
 * root keys and defers the nested object to ContentData. The obj() wrapper reads and writes the
 * surrounding JSON object, and nullable() maps a JSON null to null.
 */
package app.content.adapters

import app.resources.PopupContentQuery
import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Root adapter
internal object FindContentRootAdapter {
    // Data adapter
    internal object FindContentData : Adapter<PopupContentQuery.Data> {
        /**
         * The root key matched when reading comes from ResourceStrings at initialization, whereas
         * toJson below writes the literal findContent.
         */
        val RESPONSE_NAMES = listOf(ResourceStrings.lookupStringFlagged("9257"))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopupContentQuery.Data {
            var findContent: PopupContentQuery.FindContent? = null
            // The loop stops on the first selectName result other than 0, and an absent key leaves
            // findContent null.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> findContent = ContentData.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return PopupContentQuery.Data(findContent = findContent)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PopupContentQuery.Data) {
            writer.name("findContent")
            ContentData.obj().nullable().toJson(writer, customScalarAdapters, value.findContent)
        }
    }

    object ContentData : Adapter<PopupContentQuery.FindContent> {
        val RESPONSE_NAMES = listOf("content")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopupContentQuery.FindContent {
            var _content: Any? = null
            // NullableAnyAdapter keeps whatever JSON value appears, so content may end up as a
            // map, list, number, string, boolean or null.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            var content = _content

            return PopupContentQuery.FindContent(content = content)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PopupContentQuery.FindContent) {
            writer.name("content")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
        }
    }
}
