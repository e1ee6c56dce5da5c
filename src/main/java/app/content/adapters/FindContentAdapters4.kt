/*
 * Converts the response data of GetPassportSkuContentQuery between JSON and Kotlin objects.
 * FindContentDataAdapter reads or writes the top-level findContent field and passes the nested
 * object to ContentWrapperDataAdapter, which stores its single content field as an untyped value.
 */
package app.content.adapters

import app.resources.GetPassportSkuContentQuery
import app.strings.StringLookup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The suppression silences the naming inspection for the upper-case RESPONSE_NAMES properties.
 */
@Suppress("PropertyName")
public object FindContentAdapters4 {
    public object FindContentDataAdapter : Adapter<GetPassportSkuContentQuery.Data> {
        /**
         * selectName reports index 0 of this list for findContent, so adding a name here needs a
         * matching branch in the when below.
         */
        public val RESPONSE_NAMES: List<String> = listOf("findContent")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPassportSkuContentQuery.Data {
            var findContent: GetPassportSkuContentQuery.FindContent? = null
            // The loop stops at the first selectName result that is not 0, which leaves
            // findContent null if the field never appeared.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null becomes a null field through nullable(); otherwise obj() reads a
                    // full nested object with ContentWrapperDataAdapter.
                    0 -> findContent = ContentWrapperDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetPassportSkuContentQuery.Data(findContent = findContent)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPassportSkuContentQuery.Data) {
            writer.name("findContent")
            ContentWrapperDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.findContent)
        }
    }

    public object ContentWrapperDataAdapter : Adapter<GetPassportSkuContentQuery.FindContent> {
        public val RESPONSE_NAMES: List<String> = listOf("content")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPassportSkuContentQuery.FindContent {
            var content: Any? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // content is kept as a generic value, so a map, list or scalar passes through
                    // with no typed parsing.
                    0 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetPassportSkuContentQuery.FindContent(content = content)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPassportSkuContentQuery.FindContent) {
            // The key is taken from StringLookup at runtime, while reading matches the literal
            // "content" from RESPONSE_NAMES.
            writer.name(StringLookup.lookupStringFlagged("9129"))
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
        }
    }

}
