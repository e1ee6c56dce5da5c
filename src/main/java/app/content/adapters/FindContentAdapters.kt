package app.content.adapters

import app.resources.GetUpcomingCalendarQuery
import s3.b_2
import s3.d_2
import s3.s_2
import w3.f_2
import w3.g_2

object FindContentAdapters {
    /**
     * Maps the findContent object of the calendar query, and only its "content" field.
     */
    object FindContentResultAdapter : b_2<GetUpcomingCalendarQuery.FindContent> {
        val RESPONSE_NAMES = listOf("content")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): GetUpcomingCalendarQuery.FindContent {
            // Stays null when the response has no content field.
            var content: Any? = null

            // Reads until z1 returns anything but 0; each index in the when branches matches its
            // position in RESPONSE_NAMES.
            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> content = d_2.m.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return GetUpcomingCalendarQuery.FindContent(content = content)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: GetUpcomingCalendarQuery.FindContent) {
            writer.t0("content")
            d_2.m.toJson(writer, customScalarAdapters, value.content)
        }
    }

    object FindContentDataAdapter : b_2<GetUpcomingCalendarQuery.Data> {
        val RESPONSE_NAMES = listOf("findContent")

        override fun fromJson(reader: f_2, customScalarAdapters: s_2): GetUpcomingCalendarQuery.Data {
            // Left null when the findContent key never appears.
            var findContent: GetUpcomingCalendarQuery.FindContent? = null

            loop@ while (true) {
                when (reader.z1(RESPONSE_NAMES)) {
                    0 -> findContent = s3.d_2.b(s3.d_2.d(FindContentResultAdapter)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return GetUpcomingCalendarQuery.Data(findContent = findContent)
        }

        override fun toJson(writer: g_2, customScalarAdapters: s_2, value: GetUpcomingCalendarQuery.Data) {
            writer.t0("findContent")
            // Uses the same adapter chain as fromJson, so reading and writing stay symmetric.
            s3.d_2.b(s3.d_2.d(FindContentResultAdapter)).toJson(writer, customScalarAdapters, value.findContent)
        }
    }

}
