/*
 * Describes a banner's copy and styling as Gson reads it from snake_case JSON keys. Colors and
 * alignment come as plain strings, and the call-to-action arrives as a nested CtaButton. Only
 * subHeadline is a var, so it can be replaced after parsing.
 */
package com.cyvavia.bean.response.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BannerContent(
    @SerializedName("box_border")
    val boxBorder: Boolean,
    @SerializedName("copy_alignment")
    val copyAlignment: String,
    @SerializedName("cta_button")
    val ctaButton: CtaButton,
    @SerializedName("cta_button_background_color")
    val ctaButtonBackgroundColor: String,
    @SerializedName("cta_button_text_color")
    val ctaButtonTextColor: String,
    @SerializedName("headline")
    val headline: String,
    @SerializedName("headline_font_color")
    val headlineFontColor: String,
    @SerializedName("sub_headline")
    var subHeadline: String,
    @SerializedName("sub_headline_font_color")
    val subHeadlineFontColor: String,
    @SerializedName("title")
    val title: String
)
