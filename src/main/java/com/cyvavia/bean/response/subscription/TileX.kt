/*
 * Gson model of a priced tile, with a single image rather than the desktop and mobile pair that
 * Tile has.
 */
package com.cyvavia.bean.response.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TileX(
    @SerializedName("cta_button")
    val ctaButton: CtaButton,
    @SerializedName("header")
    val header: String,
    @SerializedName("image")
    val image: Image,
    @SerializedName("_metadata")
    val metadata: Metadata,
    @SerializedName("price")
    val price: String,
    @SerializedName("sub_header")
    val subHeader: String
)
