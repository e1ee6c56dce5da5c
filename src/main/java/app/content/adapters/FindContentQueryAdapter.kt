package app.content.adapters

import app.strings.StringLookup
import app.resources.FindContentCAProductMessagingQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * Reads and writes FindContentCAProductMessagingQuery results, with one nested adapter per object
 * level.
 */
object FindContentQueryAdapter {
    object DataAdapter : b_2<FindContentCAProductMessagingQuery.Data> {
        val RESPONSE_NAMES = listOf(
            "findContent"
        )

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindContentCAProductMessagingQuery.Data {
            var findContent: FindContentCAProductMessagingQuery.FindContent? = null
            // findContent is stored only when z1 returns 0; any other result ends the loop, so a
            // missing field leaves it null.
            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> findContent = d_2.b(d_2.d(ContentAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Data is built even if findContent was never read.
            return FindContentCAProductMessagingQuery.Data(
                findContent = findContent
            )
        }

        /**
         * The key is written before its value; swapping these two calls would emit a value with no
         * key.
         */
        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindContentCAProductMessagingQuery.Data) {
            writer.t0(StringLookup.lookupStringFlagged("9389"))
            d_2.b(d_2.d(ContentAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.findContent)
        }
    }

    object ContentAdapter : b_2<FindContentCAProductMessagingQuery.FindContent> {
        val RESPONSE_NAMES = listOf(
            "content"
        )

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindContentCAProductMessagingQuery.FindContent {
            var content: Any? = null
            // content is read only on a result of 0 and otherwise stays null.
            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> content = d_2.m.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return FindContentCAProductMessagingQuery.FindContent(
                content = content
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindContentCAProductMessagingQuery.FindContent) {
            writer.t0("content")
            d_2.m.toJson(writer, customScalarAdapters, value.content)
        }
    }
}
