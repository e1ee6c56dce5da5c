package com.cyvavia.bean.response.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents a category block in the subscription response.
 *
 * Fields:
 * - [infoBlock]: Information block.
 * - [mainBanner]: Main banner of the category.
 * - [ourFavoritesBlock]: "Our favorites" block.
 * - [subscriptionBlock]: Subscription block.
 */
@Keep
data class CategoryBlock(
    @SerializedName("info_block")
    val infoBlock: InfoBlock,

    @SerializedName("main_banner")
    val mainBanner: MainBanner,

    @SerializedName("our_favorites_block")
    val ourFavoritesBlock: OurFavoritesBlock,

    @SerializedName("subscription_block")
    val subscriptionBlock: SubscriptionBlock
)
