package app.content.adapters

import app.resources.FindDeepLinkUrlQuery
import app.strings.ResourceStrings
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

internal object UrlAdapters {

    //region responses

    object FindUrlAdapter : b_2<FindDeepLinkUrlQuery.FindDeepLinkUrlData> {

        val RESPONSE_NAMES = listOf(
                "findURL"
        )

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindDeepLinkUrlQuery.FindDeepLinkUrlData {
            var findUrl: FindDeepLinkUrlQuery.FindUrl? = null
            while (true) {
                val index = reader.z1(RESPONSE_NAMES)
                when (index) {
                    // nullable object adapter, buffering left at its default
                    0 -> findUrl = d_2.b(
                            d_2.d(
                                    UrlAdapters.UrlResultAdapter,
                                    false, 1, null
                            )
                    ).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If no findURL key is read, findUrl stays null in the result.
            return FindDeepLinkUrlQuery.FindDeepLinkUrlData(findUrl)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindDeepLinkUrlQuery.FindDeepLinkUrlData) {
            writer.t0("findURL")
            // Uses the same wrapped adapter as fromJson; change both together.
            d_2.b(
                    d_2.d(
                            UrlAdapters.UrlResultAdapter,
                            false, 1, null
                    )
            ).toJson(writer, customScalarAdapters, value.findURL)
        }
    }

    object UrlResultAdapter : b_2<FindDeepLinkUrlQuery.FindUrl> {

        /**
         * This order fixes the branch numbers in fromJson: 0 fills code, 1 type, 2 vanity. Reorder
         * both together.
         */
        val RESPONSE_NAMES = listOf(
                ResourceStrings.lookupStringFlagged("9204"),
                "type",
                "vanity"
        )

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindDeepLinkUrlQuery.FindUrl {
            var code: String? = null
            var type: String? = null
            var vanity: FindDeepLinkUrlQuery.Vanity? = null

            while (true) {
                // Any index outside 0..2 ends the loop.
                val index = reader.z1(RESPONSE_NAMES)
                when (index) {
                    0 -> code = d_2.i.fromJson(reader, customScalarAdapters)
                    1 -> type = d_2.i.fromJson(reader, customScalarAdapters)
                    2 -> vanity = d_2.b(
                            d_2.d(
                                    RedirectAdapter,
                                    false, 1, null
                            )
                    ).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Each field stays null if its key never appears, so a partial response still builds a
            // FindUrl; a repeated key keeps the last value.
            return FindDeepLinkUrlQuery.FindUrl(
                    code = code,
                    type = type,
                    vanity = vanity
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindDeepLinkUrlQuery.FindUrl) {
            // Writes code, type and vanity in that order, with vanity going through the same
            // wrapped RedirectAdapter as on read.
            writer.t0("code")
            d_2.i.toJson(writer, customScalarAdapters, value.code)
            writer.t0("type")
            d_2.i.toJson(writer, customScalarAdapters, value.type)
            writer.t0("vanity")
            d_2.b(
                    d_2.d(
                            RedirectAdapter,
                            false, 1, null
                    )
            ).toJson(writer, customScalarAdapters, value.vanity)
        }
    }

    object RedirectAdapter : b_2<FindDeepLinkUrlQuery.Vanity> {
        /**
         * Branch 0 fills url and branch 1 fills redirectType; keep the list and the branches in
         * the same order.
         */
        val RESPONSE_NAMES = listOf(
                "url",
                "redirectType"
        )

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindDeepLinkUrlQuery.Vanity {
            var url: String? = null
            var redirectType: String? = null

            while (true) {
                val index = reader.z1(RESPONSE_NAMES)
                when (index) {
                    0 -> url = d_2.i.fromJson(reader, customScalarAdapters)
                    1 -> redirectType = d_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both strings default to null when their keys are absent.
            return FindDeepLinkUrlQuery.Vanity(
                    url = url,
                    redirectType = redirectType
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindDeepLinkUrlQuery.Vanity) {
            // url is written before redirectType, the same order as RESPONSE_NAMES.
            writer.t0("url")
            d_2.i.toJson(writer, customScalarAdapters, value.url)
            writer.t0("redirectType")
            d_2.i.toJson(writer, customScalarAdapters, value.redirectType)
        }
    }

    //endregion

}
