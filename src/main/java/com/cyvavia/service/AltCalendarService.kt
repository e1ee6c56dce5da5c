package com.cyvavia.service

import com.brabebex.androidapp2.R
import com.cyvavia.callback.ResponseCallback
import com.cyvavia.network.ServiceClient
import com.cyvavia.network.responses.FindAltCalendarResponse
import com.google.gson.JsonObject
import retrofit2.Call

/**
 * The delivery calendar's alternative offer of the content service (content type alt_calendar): the dates it covers,
 * the collection it points at, its banner text and button.
 */
class AltCalendarService {
    companion object {
        private const val QUERY = "query FindAltCalendar { findCalendar: findContent(contentType: \"alt_calendar\") { content } }"

        /** Hands on the first entry's [FindAltCalendarResponse.AltCalendar], or null when the content has none. */
        fun fetchAltCalendar(callback: ResponseCallback): Call<JsonObject> =
            ServiceClient.graphQl(R.string.base_url_content, "FindAltCalendar", QUERY, null, { body ->
                ServiceClient.gson().fromJson(body, FindAltCalendarResponse::class.java)
                    .data.findCalendar.content.entries.firstOrNull()?.altCalendar
            }, callback)
    }
}
