package com.cyvavia.bean.response.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents the main content of the subscription response.
 *
 * Fields:
 * - [entries]: A list of [Entry] objects.
 */
@Keep
data class Content(
    @SerializedName("entries")
    val entries: List<Entry>? = null
)
