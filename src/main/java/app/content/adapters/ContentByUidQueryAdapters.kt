package app.content.adapters

import app.resources.GetShopSubscriptionFAQsQuery
import app.strings.ResourceStrings
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

internal object ContentByUidQueryAdapters {

    //region responses

    object FindContentByUidAdapter : b_2<GetShopSubscriptionFAQsQuery.Data> {
        val RESPONSE_NAMES = listOf(
                ResourceStrings.lookupStringFlagged("9305")
        )

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): GetShopSubscriptionFAQsQuery.Data {
            var findContentByUID: GetShopSubscriptionFAQsQuery.FindContentByUID? = null

            // break@loop leaves the while loop itself, not just the when; any index other than 0
            // ends reading.
            loop@ while (true) {
                // Branch 0 is the first entry of RESPONSE_NAMES; adding names means adding
                // branches in the same order.
                when (reader.z1(RESPONSE_NAMES)) {
                    // nullable object adapter, buffering left at its default
                    0 -> findContentByUID = d_2.b(
                            d_2.d(
                                    ContentUidAdapter,
                                    false, 1, null
                            )
                    ).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // An absent findContentByUID gives Data with null; a repeated key keeps the last
            // value.
            return GetShopSubscriptionFAQsQuery.Data(findContentByUID)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: GetShopSubscriptionFAQsQuery.Data) {
            writer.t0("findContentByUID")
            // Uses the same wrapped adapter as fromJson; keep both in step.
            d_2.b(
                    d_2.d(
                            ContentUidAdapter,
                            false, 1, null
                    )
            ).toJson(writer, customScalarAdapters, value.findContentByUID)
        }
    }

    object ContentUidAdapter : b_2<GetShopSubscriptionFAQsQuery.FindContentByUID> {

        val RESPONSE_NAMES = listOf(
                "content"
        )

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): GetShopSubscriptionFAQsQuery.FindContentByUID {
            // Content is untyped, so callers must check its shape before use.
            var content: Any? = null
            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> content = d_2.m.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing content key leaves content null.
            return GetShopSubscriptionFAQsQuery.FindContentByUID(content)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: GetShopSubscriptionFAQsQuery.FindContentByUID) {
            writer.t0("content")
            d_2.m.toJson(writer, customScalarAdapters, value.content)
        }
    }

    //endregion

}
