/*
 * Gson-mapped banner variant holding alignment, header texts, font colors, a CtaButton and Terms.
 * Only header and subHeader can be reassigned after parsing.
 */
package com.cyvavia.bean.response.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Without defaults, Gson skips the constructor, so absent keys such as "terms" arrive as null
 * despite the non-null types.
 */
@Keep
data class BannerContentX(
    @SerializedName("copy_alignment")
    val copyAlignment: String,
    @SerializedName("cta_button")
    val ctaButton: CtaButton,
    @SerializedName("header")
    var header: String,
    @SerializedName("headline_font_color")
    val headlineFontColor: String,
    @SerializedName("sub_header")
    var subHeader: String,
    @SerializedName("sub_headline_font_color")
    val subHeadlineFontColor: String,
    @SerializedName("terms")
    val terms: Terms
)
