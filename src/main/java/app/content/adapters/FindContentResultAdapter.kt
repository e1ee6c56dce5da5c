/*
 * Converts the GetDeleteAccountContentQuery response between JSON and its model. DataAdapter
 * handles the top-level findContent field and passes its object to ContentAdapter, which reads and
 * writes a single content value of any JSON shape. Reading runs top-down through selectName loops
 * that end on any index other than 0. Writing emits the same two fields in the same nesting.
 */
package app.content.adapters

import app.resources.GetDeleteAccountContentQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FindContentResultAdapter {
    object DataAdapter : Adapter<GetDeleteAccountContentQuery.Data> {
        val RESPONSE_NAMES = listOf(
            "findContent"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDeleteAccountContentQuery.Data {
            var findContent: GetDeleteAccountContentQuery.FindContent? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() turns a JSON null into a null findContent; when the field is
                    // absent, the variable keeps its initial null.
                    0 -> findContent = ContentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetDeleteAccountContentQuery.Data(
                findContent = findContent
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDeleteAccountContentQuery.Data) {
            writer.name("findContent")
            // Writes findContent under a literal name, and a null value is emitted as JSON null.
            ContentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.findContent)
        }
    }

    object ContentAdapter : Adapter<GetDeleteAccountContentQuery.FindContent> {
        val RESPONSE_NAMES = listOf(
            "content"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDeleteAccountContentQuery.FindContent {
            var content: Any? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableAnyAdapter returns the parsed value as it stands, so content may be
                    // null, a scalar, a list or a map.
                    0 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // An object without a content field yields FindContent(content = null).
            return GetDeleteAccountContentQuery.FindContent(
                content = content
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDeleteAccountContentQuery.FindContent) {
            writer.name("content")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
        }
    }
}
