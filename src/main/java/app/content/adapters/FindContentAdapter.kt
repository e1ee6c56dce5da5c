package app.content.adapters

import app.resources.FindContentForShopQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

internal object FindContentAdapter {
    // Root adapter
    internal object FindContentResultData : b_2<FindContentForShopQuery.Data> {
        val RESPONSE_NAMES = listOf("findContent")

        /**
         * Loops until the match result is not 0; each 0 replaces findContent, so a duplicate field
         * keeps the last value.
         */
        override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindContentForShopQuery.Data  {
            var findContent: FindContentForShopQuery.FindContent? = null
            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> findContent = d_2.b(d_2.d(ContentResultData)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // An absent field leaves findContent null, and Data is still returned.
            return FindContentForShopQuery.Data(findContent = findContent)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindContentForShopQuery.Data) {
            writer.t0("findContent")
            d_2.b(d_2.d(ContentResultData)).toJson(writer, customScalarAdapters, value.findContent)
        }
    }

    // FindContent adapter
    object ContentResultData : b_2<FindContentForShopQuery.FindContent> {
        val RESPONSE_NAMES = listOf("content")
        /**
         * Only index 0 (content) is handled; the value is stored untyped as Any? without
         * conversion.
         */
        override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindContentForShopQuery.FindContent {
            var _content: Any? = null
            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> _content = d_2.m.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            val content = _content

            return FindContentForShopQuery.FindContent(content = content)
        }

        /**
         * Writes content with the same d_2.m adapter used for reading, keeping both directions
         * alike.
         */
        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindContentForShopQuery.FindContent) {
            writer.t0("content")
            d_2.m.toJson(writer,customScalarAdapters,value.content)
        }
    }

}
