package app.content.adapters

import app.resources.FindContentHomePageMessagesQuery
import app.strings.ResourceStrings
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

internal object ContentQueryAdapters3 {

    // region responses

    object FindContentAdapter : b_2<FindContentHomePageMessagesQuery.FindContentData> {

        val RESPONSE_NAMES = listOf(
                "findContent"
        )

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindContentHomePageMessagesQuery.FindContentData {
            var findContent: FindContentHomePageMessagesQuery.FindContent? = null

            while (true) {
                // Branch numbers follow the order of RESPONSE_NAMES, and any other index ends the
                // loop, so reordering the list means renumbering the branches.
                val index = reader.z1(RESPONSE_NAMES)
                when (index) {
                    // nullable object adapter, buffering left at its default
                    0 -> findContent = d_2.b(
                            d_2.d(
                                    ContentAdapter,
                                    false, 1, null
                            )
                    ).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If findContent never arrives, the result carries null rather than failing; a
            // repeated key keeps the last value read.
            return FindContentHomePageMessagesQuery.FindContentData(findContent)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindContentHomePageMessagesQuery.FindContentData) {
            writer.t0(ResourceStrings.lookupStringFlagged("9096"))
            // Uses the same wrapped adapter as fromJson; change both together.
            d_2.b(
                    d_2.d(
                            ContentAdapter,
                            false, 1, null
                    )
            ).toJson(writer, customScalarAdapters, value.findContent)
        }
    }

    object ContentAdapter : b_2<FindContentHomePageMessagesQuery.FindContent> {

        val RESPONSE_NAMES = listOf(
                ResourceStrings.lookupStringFlagged("9100")
        )

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindContentHomePageMessagesQuery.FindContent {
            // Content is held untyped as Any?, so callers must check its shape themselves.
            var content: Any? = null

            while (true) {
                val index = reader.z1(RESPONSE_NAMES)
                when (index) {
                    0 -> content = d_2.m.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing content key yields FindContent with a null content.
            return FindContentHomePageMessagesQuery.FindContent(content)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindContentHomePageMessagesQuery.FindContent) {
            writer.t0("content")
            d_2.m.toJson(writer, customScalarAdapters, value.content)
        }
    }

    // endregion

}
