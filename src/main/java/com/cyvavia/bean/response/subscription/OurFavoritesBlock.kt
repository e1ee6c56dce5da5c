/*
 * Holds the favorites section: a title, metadata and a list of TileX entries rather than Tile.
 */
package com.cyvavia.bean.response.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OurFavoritesBlock(
    @SerializedName("_metadata") val metadata: Metadata,
    @SerializedName("tile") val tile: ArrayList<TileX>,
    @SerializedName("title") val title: String
)
