package app.content.adapters

import app.resources.GetDeleteAccountContentQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

/**
 * Same shape as FindContentQueryAdapter, but typed for GetDeleteAccountContentQuery, so neither
 * can stand in for the other.
 */
object FindContentResultAdapter {
    object DataAdapter : b_2<GetDeleteAccountContentQuery.Data> {
        val RESPONSE_NAMES = listOf(
            "findContent"
        )

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): GetDeleteAccountContentQuery.Data {
            var findContent: GetDeleteAccountContentQuery.FindContent? = null
            // findContent is stored only on a result of 0; any other result ends the loop and
            // leaves it null.
            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> findContent = d_2.b(d_2.d(ContentAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetDeleteAccountContentQuery.Data(
                findContent = findContent
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: GetDeleteAccountContentQuery.Data) {
            // Key first, then the value, through the same wrapped ContentAdapter that fromJson
            // uses.
            writer.t0("findContent")
            d_2.b(d_2.d(ContentAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.findContent)
        }
    }

    object ContentAdapter : b_2<GetDeleteAccountContentQuery.FindContent> {
        val RESPONSE_NAMES = listOf(
            "content"
        )

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): GetDeleteAccountContentQuery.FindContent {
            var content: Any? = null
            // content stays null unless a result of 0 arrives before the loop ends.
            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> content = d_2.m.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetDeleteAccountContentQuery.FindContent(
                content = content
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: GetDeleteAccountContentQuery.FindContent) {
            writer.t0("content")
            d_2.m.toJson(writer, customScalarAdapters, value.content)
        }
    }
}
