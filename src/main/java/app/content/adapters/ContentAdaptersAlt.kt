package app.content.adapters

import app.resources.DisclaimerDetailsQuery
import runtime.strings.ResourceStrings
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

object ContentAdaptersAlt {

    object FindContentAdapter : b_2<DisclaimerDetailsQuery.DisclaimerData> {
        val RESPONSE_NAMES = listOf("findContent")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): DisclaimerDetailsQuery.DisclaimerData {
            var findContent: DisclaimerDetailsQuery.DisclaimerFindContent? = null
            
            while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> findContent = d_2.b(d_2.d(ContentAdapter)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            return DisclaimerDetailsQuery.DisclaimerData(
                findContent = findContent
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: DisclaimerDetailsQuery.DisclaimerData) {
            // This key comes from ResourceStrings at run time. It must equal the "findContent"
            // that RESPONSE_NAMES accepts for output to read back.
            writer.t0(ResourceStrings.lookupStringFlagged("9372"))
            d_2.b(d_2.d(ContentAdapter))
                .toJson(writer, customScalarAdapters, value.findContent)
        }
    }

    object ContentAdapter : b_2<DisclaimerDetailsQuery.DisclaimerFindContent> {
        /**
         * The accepted name is resolved at run time, while toJson writes the literal "content".
         * Both must agree for a round trip.
         */
        val RESPONSE_NAMES = listOf(ResourceStrings.lookupStringFlagged("9378"))

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): DisclaimerDetailsQuery.DisclaimerFindContent {
            var content: Any? = null
            
            // The loop ends at the first result other than 0. An unmatched field leaves content
            // null.
            while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> content = d_2.m.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            return DisclaimerDetailsQuery.DisclaimerFindContent(
                content = content
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: DisclaimerDetailsQuery.DisclaimerFindContent) {
            writer.t0("content")
            d_2.m.toJson(writer, customScalarAdapters, value.content)
        }
    }
}
