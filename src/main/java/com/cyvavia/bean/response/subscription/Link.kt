/*
 * Pairs a link target, read from href, with its display title.
 */
package com.cyvavia.bean.response.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Link(
    @SerializedName("href") val href: String,
    @SerializedName("title") val title: String
)
