/*
 * Holds one subscription tile decoded by Gson from snake_case JSON keys: header texts, colour
 * strings, a call-to-action button, and separate desktop and mobile images.
 */
package com.cyvavia.bean.response.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Tile(
    @SerializedName("cta_button")
    val ctaButton: CtaButton,
    @SerializedName("desktop_image")
    val desktopImage: DesktopImage,
    @SerializedName("header")
    val header: String,
    @SerializedName("_metadata")
    val metadata: Metadata,
    @SerializedName("mobile_image")
    val mobileImage: MobileImage,
    @SerializedName("sub_header")
    val subHeader: String,
    @SerializedName("text_color")
    val textColor: String,
    @SerializedName("tile_background_color")
    val tileBackgroundColor: String,
)
