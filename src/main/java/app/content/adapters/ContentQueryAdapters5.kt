/*
 * Reads and writes the JSON response of GetSympathyProductListingPageContentQuery with Apollo
 * adapters. FindContentByUidAdapter handles the top-level Data and hands its single
 * findContentByUID field to ContentAdapter, wrapped by obj() and nullable() so a JSON null gives a
 * null field. ContentAdapter reads brand as a nullable string and content as an untyped nullable
 * value. Both readers loop on selectName against their RESPONSE_NAMES, and any fields they never
 * see stay null.
 */
package app.content.adapters

import app.resources.GetSympathyProductListingPageContentQuery
import app.resources.GetSympathyProductListingPageContentQuery.Data
import app.resources.GetSympathyProductListingPageContentQuery.FindContentByUID
import app.strings.ResourceStrings
import kotlin.collections.listOf
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ContentQueryAdapters5 {

    /**
     * Adapts responses from data source to [GetSympathyProductListingPageContentQuery.Data].
     */
    object FindContentByUidAdapter: Adapter<Data> {

        /**
         * selectName returns a position in this list, so index 0 in fromJson means
         * findContentByUID.
         */
        val RESPONSE_NAMES = listOf("findContentByUID")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var findContentByUID: FindContentByUID? = null

            // Each selectName result outside the when branches ends the loop, and the object is
            // then built from whatever fields were set.
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> findContentByUID = ContentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return Data(findContentByUID = findContentByUID)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("findContentByUID")
            // The nullable() wrapper lets a null findContentByUID be written instead of failing.
            ContentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.findContentByUID)
        }
    }

    /**
     * Adapts responses from data source to [FindContentByUID].
     */
    object ContentAdapter: Adapter<FindContentByUID> {

        /**
         * Order fixes the branch indexes in fromJson: 0 is brand, 1 is content.
         */
        val RESPONSE_NAMES = listOf("brand", "content")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindContentByUID {
            var brand: String? = null
            var content: Any? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // content is kept as a raw Any, with no typed parsing.
                    1 -> content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return FindContentByUID(brand = brand, content = content)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindContentByUID) {
            writer.name("brand")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
            // The key for content is looked up through ResourceStrings.lookupStringFlagged, not
            // written as a literal.
            writer.name(ResourceStrings.lookupStringFlagged("9399"))
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
        }
    }
}
