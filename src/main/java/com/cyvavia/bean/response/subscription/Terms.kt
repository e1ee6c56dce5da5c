/*
 * Gson-mapped link with its display title, read from the JSON keys href and title.
 */
package com.cyvavia.bean.response.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Terms(
    @SerializedName("href")
    val href: String,
    @SerializedName("title")
    val title: String
)
