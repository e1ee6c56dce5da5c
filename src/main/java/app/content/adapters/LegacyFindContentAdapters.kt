package app.content.adapters

import app.resources.FindSubscriptionSettingNoteQuery
import app.strings.StringLookup
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

object LegacyFindContentAdapters {
    /**
     * Same shape as the calendar content adapter, but typed for FindSubscriptionSettingNoteQuery.
     */
    object LegacyFindContentResultAdapter : b_2<FindSubscriptionSettingNoteQuery.FindContent> {
        /**
         * The only response name comes from StringLookup; index 0 from z1 selects it.
         */
        val RESPONSE_NAMES = listOf(StringLookup.lookupStringFlagged("9300"))

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindSubscriptionSettingNoteQuery.FindContent {
            // Remains null if no field at index 0 is read.
            var content: Any? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> content = d_2.m.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return FindSubscriptionSettingNoteQuery.FindContent(content = content)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindSubscriptionSettingNoteQuery.FindContent) {
            // The written key is the literal "content" and does not go through StringLookup.
            writer.t0("content")
            d_2.m.toJson(writer, customScalarAdapters, value.content)
        }
    }

    object LegacyFindContentDataAdapter : b_2<FindSubscriptionSettingNoteQuery.Data> {
        val RESPONSE_NAMES = listOf("findContent")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): FindSubscriptionSettingNoteQuery.Data {
            // Null when findContent is absent from the response.
            var findContent: FindSubscriptionSettingNoteQuery.FindContent? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> findContent = d_2.b(d_2.d(LegacyFindContentResultAdapter)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return FindSubscriptionSettingNoteQuery.Data(findContent = findContent)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: FindSubscriptionSettingNoteQuery.Data) {
            writer.t0("findContent")
            d_2.b(d_2.d(LegacyFindContentResultAdapter)).toJson(writer, customScalarAdapters, value.findContent)
        }
    }

}
