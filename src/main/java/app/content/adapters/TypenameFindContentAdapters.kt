package app.content.adapters

import app.resources.LegalDetailsQuery
import app.strings.StringLookup
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

object TypenameFindContentAdapters {
    object TypenameContentResultAdapter : b_2<LegalDetailsQuery.LegalDetailsFindContent> {
        /**
         * Order matters: index 0 is content and index 1 is the type name, matching the when
         * branches below.
         */
        val RESPONSE_NAMES = listOf("content", StringLookup.lookupStringFlagged("9332"))

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): LegalDetailsQuery.LegalDetailsFindContent {
            var content: Any? = null
            // Must be set by the loop; the typename!! below throws NullPointerException if the
            // response omitted it.
            var typename: String? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> content = d_2.m.fromJson(reader, customScalarAdapters)
                    1 -> typename = d_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // content may still be null; only __typename is required.
            return LegalDetailsQuery.LegalDetailsFindContent(content = content, __typename = typename!!)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: LegalDetailsQuery.LegalDetailsFindContent) {
            // Writes content first and then __typename, the same order as RESPONSE_NAMES.
            writer.t0("content")
            d_2.m.toJson(writer, customScalarAdapters, value.content)
            writer.t0("__typename")
            d_2.a.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    object TypenameFindContentDataAdapter : b_2<LegalDetailsQuery.LegalDetailsData> {
        val RESPONSE_NAMES = listOf("findContent")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): LegalDetailsQuery.LegalDetailsData {
            // Null when findContent is absent, even though its inner __typename is mandatory.
            var findContent: LegalDetailsQuery.LegalDetailsFindContent? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> findContent = d_2.b(d_2.d(TypenameContentResultAdapter)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return LegalDetailsQuery.LegalDetailsData(findContent = findContent)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: LegalDetailsQuery.LegalDetailsData) {
            writer.t0("findContent")
            d_2.b(d_2.d(TypenameContentResultAdapter)).toJson(writer, customScalarAdapters, value.findContent)
        }
    }

}
