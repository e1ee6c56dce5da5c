package com.cyvavia.bean.response.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents the top-level data object in the subscription response.
 *
 * Fields:
 * - [findContent]: Holds the content of the response.
 */
@Keep
data class Data(
    @SerializedName("findContent")
    val findContent: FindContent
)
