/*
 * Reads and writes the response of GetShopSubscriptionFAQsQuery in two nested levels.
 * FindContentByUidAdapter reads the top-level field into a nullable FindContentByUID and hands
 * that object to ContentUidAdapter, which keeps its single content field as an untyped JSON value.
 * Each fromJson fills a local by asking selectName for the position of the next field in its
 * RESPONSE_NAMES list. It builds its result at the first position that has no branch.
 */
package app.content.adapters

import app.resources.GetShopSubscriptionFAQsQuery
import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object ContentByUidQueryAdapters {

    //region responses

    object FindContentByUidAdapter : Adapter<GetShopSubscriptionFAQsQuery.Data> {
        /**
         * A list position is the index that selectName returns, so entry 0 here drives the 0
         * branch in fromJson. The single entry comes from ResourceStrings rather than a literal.
         */
        val RESPONSE_NAMES = listOf(
                ResourceStrings.lookupStringFlagged("9305")
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShopSubscriptionFAQsQuery.Data {
            var findContentByUID: GetShopSubscriptionFAQsQuery.FindContentByUID? = null

            // Index 0 stores the parsed object, and any other result ends the loop. If the field
            // never appears, the returned Data holds null.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable object adapter, buffering left at its default
                    0 -> findContentByUID = ContentUidAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetShopSubscriptionFAQsQuery.Data(findContentByUID)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShopSubscriptionFAQsQuery.Data) {
            writer.name("findContentByUID")
            // obj() writes the surrounding braces, and nullable() writes a JSON null when
            // findContentByUID is null.
            ContentUidAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.findContentByUID)
        }
    }

    object ContentUidAdapter : Adapter<GetShopSubscriptionFAQsQuery.FindContentByUID> {

        val RESPONSE_NAMES = listOf(
                "content"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShopSubscriptionFAQsQuery.FindContentByUID {
            var content: Any? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableAnyAdapter keeps whatever JSON value appears (object, list, scalar
                    // or null) without a fixed type.
                    0 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetShopSubscriptionFAQsQuery.FindContentByUID(content)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShopSubscriptionFAQsQuery.FindContentByUID) {
            writer.name("content")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
        }
    }

    //endregion

}
