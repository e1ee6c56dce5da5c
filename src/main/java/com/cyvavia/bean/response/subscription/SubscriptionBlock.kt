/*
 * Describes the subscription banner; it reuses the desktop and mobile image types but takes its
 * text from BannerContentX, not BannerContent.
 */
package com.cyvavia.bean.response.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionBlock(
    @SerializedName("banner_content") val bannerContent: BannerContentX,
    @SerializedName("desktop_image") val desktopImage: DesktopImage,
    @SerializedName("_metadata") val metadata: Metadata,
    @SerializedName("mobile_image") val mobileImage: MobileImage
)
