/*
 * Reads and writes the response data of GetHomepageContentCelebrationQuery, whose root holds a
 * nullable FindContentByUid object with a brand string and an untyped content value.
 * FindContentByUidData matches the root key and hands the nested object to BrandContentData
 * through obj().nullable(), so a JSON null gives a null findContentByUID. The key names used for
 * reading come partly from ResourceStrings lookups, while toJson writes literal names.
 */
package app.content.adapters

import app.resources.GetHomepageContentCelebrationQuery.Data
import app.resources.GetHomepageContentCelebrationQuery.FindContentByUid
import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object FindContentByUidAdapter {

    internal object FindContentByUidData : Adapter<Data> {
        /**
         * The key is looked up once, when this object is initialized, and is reused for every
         * parse.
         */
        val RESPONSE_NAMES = listOf(ResourceStrings.lookupStringFlagged("9396"))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var findContentByUID: FindContentByUid? = null
            // This loop has no label because a plain break inside when leaves the enclosing while
            // loop directly.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> findContentByUID =
                        BrandContentData.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Data(findContentByUID = findContentByUID)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("findContentByUID")
            BrandContentData.obj().nullable().toJson(writer, customScalarAdapters, value.findContentByUID )
        }
    }

    object BrandContentData : Adapter<FindContentByUid> {
        /**
         * The order of this list fixes the branch indices in fromJson, where 0 is brand and 1 is
         * content, so reordering it swaps the fields.
         */
        val RESPONSE_NAMES = listOf(ResourceStrings.lookupStringFlagged("9401"), "content")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindContentByUid {
            var _brand: String? = null
            var _content: Any? = null
            // Keys may arrive in any order: if content comes first, selectName returns 1 and then
            // 0 for the brand key. Whichever key is missing stays null.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _content = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            val brand = _brand
            val content = _content

            return FindContentByUid(brand = brand, content = content)
        }

        /**
         * Brand is written before content using literal names, and NullableStringAdapter emits a
         * JSON null when brand is null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindContentByUid) {
            writer.name("brand")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
            writer.name("content")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.content)
        }
    }

}
