package app.content.adapters

import app.resources.GetWellProductListingPageContentQuery.Data
import app.resources.GetWellProductListingPageContentQuery.FindContentByUID
import app.strings.StringLookup
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

object GetWellProductListingPageContentResponseAdapter {
    /**
     * Builds Data from a response object. If the key is never encountered, findContentByUID stays
     * null.
     */
    object FindContentByUidDataAdapter : b_2<Data> {
        /**
         * The branch indices in fromJson are positions in this list, so reordering it requires
         * renumbering the branches.
         */
        val RESPONSE_NAMES = listOf("findContentByUID")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): Data {
            var findContentByUID: FindContentByUID? = null

            // Loops until an index other than 0 is returned. A repeated key overwrites the earlier
            // value.
            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> findContentByUID = d_2.b(d_2.d(ContentItemAdapter))
                        .fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }

            return Data(findContentByUID)
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: s_2,
            value: Data,
        ) {
            writer.t0(StringLookup.lookupStringFlagged("9432"))
            // Wrapped the same way as in fromJson, so reading and writing use one adapter chain.
            d_2.b(d_2.d(ContentItemAdapter))
                .toJson(writer, customScalarAdapters, value.findContentByUID)
        }
    }

    object ContentItemAdapter : b_2<FindContentByUID> {
        val RESPONSE_NAMES = listOf("brand", "content")

        /**
         * Both fields stay null when absent. Index 0 maps to brand and 1 to content, matching
         * RESPONSE_NAMES.
         */
        override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindContentByUID {
            var brand: String? = null
            var content: Any? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> brand = d_2.i.fromJson(reader, customScalarAdapters)
                    1 -> content = d_2.m.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return FindContentByUID(
                brand = brand,
                content = content,
            )
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: s_2,
            value: FindContentByUID,
        ) {
            writer.t0("brand")
            d_2.i.toJson(writer, customScalarAdapters, value.brand)

            writer.t0("content")
            d_2.m.toJson(writer, customScalarAdapters, value.content)
        }
    }
}
