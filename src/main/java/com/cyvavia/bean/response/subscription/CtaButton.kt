package com.cyvavia.bean.response.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents a call-to-action (CTA) button in the subscription response.
 *
 * Fields:
 * - [href]: The target link of the CTA button.
 * - [title]: The display text of the CTA button.
 */
@Keep
data class CtaButton(
    @SerializedName("href")
    val href: String,

    @SerializedName("title")
    val title: String
)
