package com.cyvavia.bean.response.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents a breadcrumb navigation element in the subscription response.
 *
 * Fields:
 * - [href]: The URL or link associated with the breadcrumb.
 * - [title]: The display title of the breadcrumb.
 */
@Keep
data class Breadcrumb(
    @SerializedName("href")
    val href: String,

    @SerializedName("title")
    val title: String
)
