/*
 * Groups a titled list of Tile entries with metadata; file is typed Any, so Gson keeps whatever
 * JSON shape it finds.
 */
package com.cyvavia.bean.response.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InfoBlock(
    @SerializedName("file") val file: Any,
    @SerializedName("_metadata") val metadata: Metadata,
    @SerializedName("tile") val tile: ArrayList<Tile>,
    @SerializedName("title") val title: String
)
