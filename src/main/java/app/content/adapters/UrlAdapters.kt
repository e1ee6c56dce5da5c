/*
 * Maps the FindDeepLinkUrlQuery response across three nested adapters. FindUrlAdapter reads the
 * top-level findURL object through UrlResultAdapter, which reads two nullable strings plus an
 * optional vanity object handled by RedirectAdapter. Every fromJson starts its fields at null and
 * fills them as selectName reports their positions in RESPONSE_NAMES. It builds its result when
 * selectName returns a position it has no branch for. Each toJson writes every field, nulls
 * included, in a fixed order.
 */
package app.content.adapters

import app.resources.FindDeepLinkUrlQuery
import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object UrlAdapters {

    //region responses

    object FindUrlAdapter : Adapter<FindDeepLinkUrlQuery.FindDeepLinkUrlData> {

        /**
         * findURL at position 0 is the only field read, so a response without it leaves findUrl
         * null.
         */
        val RESPONSE_NAMES = listOf(
                "findURL"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindDeepLinkUrlQuery.FindDeepLinkUrlData {
            var findUrl: FindDeepLinkUrlQuery.FindUrl? = null
            while (true) {
                val index = reader.selectName(RESPONSE_NAMES)
                when (index) {
                    // nullable object adapter, buffering left at its default
                    0 -> findUrl = UrlAdapters.UrlResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FindDeepLinkUrlQuery.FindDeepLinkUrlData(findUrl)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindDeepLinkUrlQuery.FindDeepLinkUrlData) {
            writer.name("findURL")
            // obj() adds the braces around the nested object, and nullable() writes a JSON null if
            // findURL is null.
            UrlAdapters.UrlResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.findURL)
        }
    }

    object UrlResultAdapter : Adapter<FindDeepLinkUrlQuery.FindUrl> {

        /**
         * Positions map to the when branches: 0 is code, 1 is type and 2 is vanity. If this list
         * is reordered without the branches, values land in the wrong fields.
         */
        val RESPONSE_NAMES = listOf(
                ResourceStrings.lookupStringFlagged("9204"),
                "type",
                "vanity"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindDeepLinkUrlQuery.FindUrl {
            var code: String? = null
            var type: String? = null
            var vanity: FindDeepLinkUrlQuery.Vanity? = null

            // Example: for a response with type and then vanity, selectName yields 1 and then 2.
            // code stays null, and the loop ends on the next result.
            while (true) {
                val index = reader.selectName(RESPONSE_NAMES)
                when (index) {
                    0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> vanity = RedirectAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FindDeepLinkUrlQuery.FindUrl(
                    code = code,
                    type = type,
                    vanity = vanity
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindDeepLinkUrlQuery.FindUrl) {
            // All three fields are written in this order, and a null field becomes a JSON null.
            writer.name("code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("vanity")
            RedirectAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.vanity)
        }
    }

    object RedirectAdapter : Adapter<FindDeepLinkUrlQuery.Vanity> {
        /**
         * url is index 0 and redirectType is index 1, matching the branches in fromJson.
         */
        val RESPONSE_NAMES = listOf(
                "url",
                "redirectType"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindDeepLinkUrlQuery.Vanity {
            var url: String? = null
            var redirectType: String? = null

            // Both fields are optional, so whichever one is absent stays null in the built Vanity.
            while (true) {
                val index = reader.selectName(RESPONSE_NAMES)
                when (index) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> redirectType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FindDeepLinkUrlQuery.Vanity(
                    url = url,
                    redirectType = redirectType
            )
        }

        /**
         * Both keys are written unconditionally. A Vanity whose fields are both null serializes as
         * {"url":null,"redirectType":null} once obj() adds the braces.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindDeepLinkUrlQuery.Vanity) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("redirectType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectType)
        }
    }

    //endregion

}
