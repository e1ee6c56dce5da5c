package app.content.adapters

import shop.client.graphql.content.PopupContentQuery
import app.strings.ResourceStrings
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

// Root adapter
internal object FindContentRootAdapter {
    // Data adapter
    internal object FindContentData : b_2<PopupContentQuery.Data> {
        /**
         * The name list has a single entry, so the when below only handles index 0.
         */
        val RESPONSE_NAMES = listOf(ResourceStrings.lookupStringFlagged("9257"))

        /**
         * Reads fields until the match result is not 0; a repeated findContent overwrites the
         * earlier value, so the last one wins.
         */
        override fun fromJson(reader: f_2, customScalarAdapters: s_2): PopupContentQuery.Data {
            var findContent: PopupContentQuery.FindContent? = null
            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> findContent = d_2.b(d_2.d(ContentData)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // If the field never appears, findContent stays null and Data is built with null.
            return PopupContentQuery.Data(findContent = findContent)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: PopupContentQuery.Data) {
            writer.t0("findContent")
            d_2.b(d_2.d(ContentData)).toJson(writer, customScalarAdapters, value.findContent)
        }
    }

    /**
     * Same loop shape as above; content is kept untyped as Any? and stored as read.
     */
    object ContentData : b_2<PopupContentQuery.FindContent> {
        val RESPONSE_NAMES = listOf("content")
        override fun fromJson(reader: f_2, customScalarAdapters: s_2): PopupContentQuery.FindContent {
            var _content: Any? = null
            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> _content = d_2.m.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // content stays null when the field is absent from the input.
            var content = _content

            return PopupContentQuery.FindContent(content = content)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: PopupContentQuery.FindContent) {
            writer.t0("content")
            d_2.m.toJson(writer, customScalarAdapters, value.content)
        }
    }
}
