/*
 * Parses and writes the response of the well product listing content query in two nested layers.
 * FindContentByUidDataAdapter handles the top-level data object and hands its one field, wrapped
 * with obj() and nullable(), to ContentItemAdapter, which reads a brand string and an untyped
 * content value. Both readers loop on selectName, filling local variables until a name outside
 * their list appears, and any field not seen stays null.
 */
package app.content.adapters

import app.resources.GetWellProductListingPageContentQuery.Data
import app.resources.GetWellProductListingPageContentQuery.FindContentByUID
import app.strings.StringLookup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetWellProductListingPageContentResponseAdapter {
    object FindContentByUidDataAdapter : Adapter<Data> {
        /**
         * Positions in this list are the index cases matched in fromJson.
         */
        val RESPONSE_NAMES = listOf("findContentByUID")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var findContentByUID: FindContentByUID? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() brackets the nested read with beginObject and endObject, and
                    // nullable() turns a JSON null into a null FindContentByUID.
                    0 -> findContentByUID = ContentItemAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }

            return Data(findContentByUID)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data,
        ) {
            // The key written here comes from StringLookup, while reading matches the literal
            // findContentByUID in RESPONSE_NAMES.
            writer.name(StringLookup.lookupStringFlagged("9432"))
            ContentItemAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.findContentByUID)
        }
    }

    object ContentItemAdapter : Adapter<FindContentByUID> {
        val RESPONSE_NAMES = listOf("brand", "content")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindContentByUID {
            var brand: String? = null
            var content: Any? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // content keeps whatever JSON value arrives, such as a map, list or scalar,
                    // without a typed model.
                    1 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return FindContentByUID(
                brand = brand,
                content = content,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FindContentByUID,
        ) {
            writer.name("brand")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)

            writer.name("content")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
        }
    }
}
