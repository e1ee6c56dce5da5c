package com.cyvavia.bean.response.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Contains the fetched subscription content and its type.
 *
 * Fields:
 * - [content]: Subscription content including entries.
 * - [typeName]: The object's type name (__typename).
 */
@Keep
data class FindContent(
    @SerializedName("content")
    val content: Content?,

    @SerializedName("__typename")
    val typeName: String
)
