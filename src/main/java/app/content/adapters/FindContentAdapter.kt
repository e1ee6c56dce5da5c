/*
 * Converts the response of FindContentForShopQuery between JSON and objects: the root has an
 * optional findContent object that holds an untyped content value. FindContentResultData matches
 * the root keys and passes the nested object to ContentResultData. The obj() wrapper reads and
 * writes that nested object inside its own JSON braces, and nullable() turns a JSON null into a
 * null findContent. ContentResultData hands content to NullableAnyAdapter, so any JSON shape comes
 * through as Any?.
 */
package app.content.adapters

import app.resources.FindContentForShopQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object FindContentAdapter {
    // Root adapter
    internal object FindContentResultData : Adapter<FindContentForShopQuery.Data> {
        /**
         * selectName returns the index of a key found in this list, so 0 means findContent.
         */
        val RESPONSE_NAMES = listOf("findContent")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindContentForShopQuery.Data  {
            var findContent: FindContentForShopQuery.FindContent? = null
            // Each pass reads one matched key, and the loop ends when selectName returns anything
            // other than 0. An absent key leaves findContent null, and a repeated key overwrites
            // the earlier value.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> findContent = ContentResultData.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return FindContentForShopQuery.Data(findContent = findContent)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindContentForShopQuery.Data) {
            writer.name("findContent")
            ContentResultData.obj().nullable().toJson(writer, customScalarAdapters, value.findContent)
        }
    }

    // FindContent adapter
    object ContentResultData : Adapter<FindContentForShopQuery.FindContent> {
        val RESPONSE_NAMES = listOf("content")
        /**
         * For {"content": {"a": 1}}, selectName returns 0 once, NullableAnyAdapter yields a map
         * holding key a, and the next selectName result ends the loop.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindContentForShopQuery.FindContent {
            var _content: Any? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            val content = _content

            return FindContentForShopQuery.FindContent(content = content)
        }

        /**
         * Writes content with the same NullableAnyAdapter used for reading, keeping both directions
         * alike.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindContentForShopQuery.FindContent) {
            writer.name("content")
            NullableAnyAdapter.toJson(writer,customScalarAdapters,value.content)
        }
    }

}
