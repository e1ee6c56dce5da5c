/*
 * Assembles the main banner from its text content, separate desktop and mobile images, a Link and
 * metadata, each parsed from its own JSON key.
 */
package com.cyvavia.bean.response.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MainBanner(
    @SerializedName("banner_content") val bannerContent: BannerContent,
    @SerializedName("desktop_image") val desktopImage: DesktopImage,
    @SerializedName("link") val link: Link,
    @SerializedName("_metadata") val metadata: Metadata,
    @SerializedName("mobile_image") val mobileImage: MobileImage
)
