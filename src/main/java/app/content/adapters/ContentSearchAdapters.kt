/*
 * Converts the JSON response of FindContentForSubscriptionCopyQuery to and from its Kotlin data
 * classes. FindContentAdapter handles the top-level field and hands the nested object to
 * ContentAdapter through obj().nullable(). The obj() wrapper opens and closes the JSON object, and
 * nullable() lets a JSON null pass through as null. ContentAdapter keeps its content value untyped
 * and takes whatever JSON it finds there.
 */
package app.content.adapters

import app.resources.FindContentForSubscriptionCopyQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ContentSearchAdapters {

    object FindContentAdapter : Adapter<FindContentForSubscriptionCopyQuery.Data> {
        val RESPONSE_NAMES = listOf("findContent")

        override fun  fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindContentForSubscriptionCopyQuery.Data {
            var findContent: FindContentForSubscriptionCopyQuery.FindContent? = null
            reader@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // If the key appears twice, the later value overwrites the earlier one. If the
                    // key is missing, findContent stays null.
                    0 -> findContent = ContentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@reader

                }
            }
            return FindContentForSubscriptionCopyQuery.Data(findContent)
        }

        /**
         * Only the name/value pair is written, so the caller must already have opened the
         * enclosing object.
         */
        override fun  toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindContentForSubscriptionCopyQuery.Data) {
            writer.name("findContent")
            ContentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.findContent)
        }
    }

    object ContentAdapter : Adapter<FindContentForSubscriptionCopyQuery.FindContent> {
        val RESPONSE_NAMES = listOf("content")

        override fun  fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindContentForSubscriptionCopyQuery.FindContent {
            var content: Any? = null
            reader@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableAnyAdapter returns any JSON shape (object, array, scalar or null) as
                    // plain Kotlin values, so no schema check happens at this level.
                    0 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@reader
                }
            }
            return FindContentForSubscriptionCopyQuery.FindContent(
                content
            )
        }

        override fun  toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindContentForSubscriptionCopyQuery.FindContent) {
            writer.name("content")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
        }
    }
}
