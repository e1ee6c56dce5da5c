package app.content.adapters

import app.content.api.graphql.WineDisclaimerQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

object ContentAdapters {

    object FindContentAdapter : b_2<WineDisclaimerQuery.Data> {
        /**
         * Only one name is listed, so index 0 is the only case the loop below handles.
         */
        val RESPONSE_NAMES = listOf("findContent")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): WineDisclaimerQuery.Data {
            var findContent: WineDisclaimerQuery.FindContent? = null
            
            // The loop ends at the first result other than 0. If the field never matches,
            // findContent stays null.
            while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> findContent = d_2.b(d_2.d(ContentAdapter)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            return WineDisclaimerQuery.Data(
                findContent = findContent
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: WineDisclaimerQuery.Data) {
            // The key must be written before its value and must equal the name in RESPONSE_NAMES,
            // or the output won't read back.
            writer.t0("findContent")
            d_2.b(d_2.d(ContentAdapter))
                .toJson(writer, customScalarAdapters, value.findContent)
        }
    }

    object ContentAdapter : b_2<WineDisclaimerQuery.FindContent> {
        val RESPONSE_NAMES = listOf("content")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): WineDisclaimerQuery.FindContent {
            // Typed Any?, so the value is stored as is, with no field-level type.
            var content: Any? = null
            
            while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> content = d_2.m.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            
            return WineDisclaimerQuery.FindContent(
                content = content
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: WineDisclaimerQuery.FindContent) {
            writer.t0("content")
            d_2.m.toJson(writer, customScalarAdapters, value.content)
        }
    }
}
