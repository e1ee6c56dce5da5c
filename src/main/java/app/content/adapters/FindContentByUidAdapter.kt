package app.content.adapters

import shop.client.graphql.content.FindContentByUidQuery.Data
import shop.client.graphql.content.FindContentByUidQuery.FindContentByUid
import app.strings.ResourceStrings
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

internal object FindContentByUidAdapter {

    internal object FindContentByUidData : b_2<Data> {
        val RESPONSE_NAMES = listOf(ResourceStrings.lookupStringFlagged("9396"))

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): Data {
            var findContentByUID: FindContentByUid? = null
            // Only index 0 is kept; any other result ends the loop, and a repeated field keeps the
            // last value.
            while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> findContentByUID =
                        d_2.b(d_2.d(BrandContentData)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Data(findContentByUID = findContentByUID)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: Data) {
            writer.t0("findContentByUID")
            d_2.b(d_2.d(BrandContentData)).toJson(writer, customScalarAdapters, value.findContentByUID )
        }
    }

    object BrandContentData : b_2<FindContentByUid> {
        /**
         * Position in this list selects the when branch below: index 0 fills brand, index 1 fills
         * content. Reordering the names requires swapping the branches too.
         */
        val RESPONSE_NAMES = listOf(ResourceStrings.lookupStringFlagged("9401"), "content")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindContentByUid {
            var _brand: String? = null
            var _content: Any? = null
            // Either field may be missing; its variable then stays null and is passed on as null.
            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> _brand = d_2.i.fromJson(reader, customScalarAdapters)
                    1 -> _content = d_2.m.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            val brand = _brand
            val content = _content

            return FindContentByUid(brand = brand, content = content)
        }

        /**
         * brand is written before content, the same order as the name list.
         */
        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindContentByUid) {
            writer.t0("brand")
            d_2.i.toJson(writer, customScalarAdapters, value.brand)
            writer.t0("content")
            d_2.m.toJson(writer, customScalarAdapters, value.content)
        }
    }

}
