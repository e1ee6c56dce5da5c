/*
 * Converts the response data of a GetUpcomingCalendarQuery to typed objects and back.
 * FindContentDataAdapter reads the top-level findContent key and hands it to
 * FindContentResultAdapter, wrapped in obj() and nullable(), which deal with the object braces and
 * a JSON null. The result adapter keeps content as untyped JSON through NullableAnyAdapter.
 */
package app.content.adapters

import app.resources.GetUpcomingCalendarQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FindContentAdapters {
    object FindContentResultAdapter : Adapter<GetUpcomingCalendarQuery.FindContent> {
        val RESPONSE_NAMES = listOf("content")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUpcomingCalendarQuery.FindContent {
            // Stays null if the key never appears or carries JSON null.
            var content: Any? = null

            // Reads until selectName returns anything but 0; each index in the when branches matches its
            // position in RESPONSE_NAMES.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableAnyAdapter returns whatever JSON value is present, such as a map,
                    // list, scalar or null, without a schema.
                    0 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return GetUpcomingCalendarQuery.FindContent(content = content)
        }

        /**
         * Writes into an object that the obj() wrapper has already opened.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUpcomingCalendarQuery.FindContent) {
            writer.name("content")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
        }
    }

    object FindContentDataAdapter : Adapter<GetUpcomingCalendarQuery.Data> {
        val RESPONSE_NAMES = listOf("findContent")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUpcomingCalendarQuery.Data {
            // Null when the response omits findContent or sends null for it.
            var findContent: GetUpcomingCalendarQuery.FindContent? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() consumes the nested object's braces, so the result adapter sees only
                    // its fields. nullable() returns null for a JSON null without calling it.
                    0 -> findContent = FindContentResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return GetUpcomingCalendarQuery.Data(findContent = findContent)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUpcomingCalendarQuery.Data) {
            writer.name("findContent")
            // A null findContent is written as JSON null and the result adapter is not invoked.
            FindContentResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.findContent)
        }
    }

}
