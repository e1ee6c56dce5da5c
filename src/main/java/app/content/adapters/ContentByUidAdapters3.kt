/*
 * Reads and writes the response data of ProductDetailPageContentQuery. FindContentByUidDataAdapter
 * handles the top-level object and hands the nested findContentByUID object to
 * ContentWrapperAdapter, which stores its content field as an untyped value. Both readers use the
 * same pattern: they loop over field names, keep a matching value in a local, and build the result
 * once the loop ends.
 */
package app.content.adapters

import app.resources.ProductDetailPageContentQuery
import app.strings.StringLookup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ContentByUidAdapters3 {
    public object FindContentByUidDataAdapter : Adapter<ProductDetailPageContentQuery.ProductDetailPageContentData> {
        public val RESPONSE_NAMES: List<String> = listOf("findContentByUID")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailPageContentQuery.ProductDetailPageContentData {
            var findContentByUID: ProductDetailPageContentQuery.FindContentByUID? = null
            // Any selectName result other than 0 ends the loop, so a response without
            // findContentByUID yields data whose field is null.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps the nested adapter in begin and end object calls, and nullable()
                    // turns a JSON null into a null field.
                    0 -> findContentByUID = ContentWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductDetailPageContentQuery.ProductDetailPageContentData(findContentByUID = findContentByUID)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductDetailPageContentQuery.ProductDetailPageContentData) {
            // The written key comes from StringLookup, while the reader matches the literal name
            // in RESPONSE_NAMES.
            writer.name(StringLookup.lookupStringFlagged("9160"))
            ContentWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.findContentByUID)
        }
    }

    public object ContentWrapperAdapter : Adapter<ProductDetailPageContentQuery.FindContentByUID> {
        public val RESPONSE_NAMES: List<String> = listOf("content")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailPageContentQuery.FindContentByUID {
            var content: Any? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableAnyAdapter keeps content as whatever JSON value arrives, such as a
                    // map, list, string, number or null.
                    0 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return ProductDetailPageContentQuery.FindContentByUID(content = content)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductDetailPageContentQuery.FindContentByUID) {
            writer.name("content")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
        }
    }

}
