/*
 * Gson-mapped payload pairing optional placement content with an impression URL.
 */
package app.placement

import com.google.gson.annotations.SerializedName

data class PlacementConfig(
    @SerializedName("content") val content: PlacementContent?,
    @SerializedName("impression_url") val impressionUrl: String?
)
